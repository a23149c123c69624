// Stand-in for the game's position.
package net.minecraft.world.phys;

public class Vec3 {}
