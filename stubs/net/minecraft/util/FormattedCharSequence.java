// Stand-in for the game's formatted text: named in signatures only.
package net.minecraft.util;

public interface FormattedCharSequence {}
