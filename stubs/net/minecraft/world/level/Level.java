// Stand-in for the game's the level: named in signatures only.
package net.minecraft.world.level;

public class Level {}
