// Stand-in for the game's item owner: named in signatures only.
package net.minecraft.world.entity;

public interface ItemOwner {}
