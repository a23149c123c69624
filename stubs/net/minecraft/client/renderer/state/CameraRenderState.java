// Stand-in for the game's camera render state: named in signatures only.
package net.minecraft.client.renderer.state;

public class CameraRenderState {}
