// Stand-in for the game's player model types.
package net.minecraft.world.entity.player;

public enum PlayerModelType { SLIM, WIDE }
