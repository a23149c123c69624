// Stand-in for the game's camera render state.
package net.minecraft.client.renderer.state;

public class CameraRenderState {}
