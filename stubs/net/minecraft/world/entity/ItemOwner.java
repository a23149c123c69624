// Stand-in for the game's item owner.
package net.minecraft.world.entity;

public interface ItemOwner {}
