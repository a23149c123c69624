// Stand-in for the game's moving block render state: named in signatures only.
package net.minecraft.client.renderer.block;

public class MovingBlockRenderState {}
