// Stand-in for the game's moving block render state.
package net.minecraft.client.renderer.block;

public class MovingBlockRenderState {}
