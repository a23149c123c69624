// Stand-in for the game's font: named in signatures only.
package net.minecraft.client.gui;

public class Font {
    public enum DisplayMode { NORMAL }
}
