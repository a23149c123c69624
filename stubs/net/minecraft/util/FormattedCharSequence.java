// Stand-in for the game's formatted text.
package net.minecraft.util;

public interface FormattedCharSequence {}
