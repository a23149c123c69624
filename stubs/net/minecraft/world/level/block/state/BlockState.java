// Stand-in for the game's a block state: named in signatures only.
package net.minecraft.world.level.block.state;

public class BlockState {}
