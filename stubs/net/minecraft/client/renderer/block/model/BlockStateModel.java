// Stand-in for the game's a block model: named in signatures only.
package net.minecraft.client.renderer.block.model;

public class BlockStateModel {}
