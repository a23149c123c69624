// Stand-in for the game's a position: named in signatures only.
package net.minecraft.world.phys;

public class Vec3 {}
