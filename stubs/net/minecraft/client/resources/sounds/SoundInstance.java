// Stand-in for the game's sound instance.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {}
