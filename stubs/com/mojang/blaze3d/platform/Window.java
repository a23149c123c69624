// Stand-in for the game's window.
package com.mojang.blaze3d.platform;

public record Window(int width, int height, int guiScale) {
    public int getGuiScale() { return guiScale; }
    public int getGuiScaledWidth() { return (width + guiScale - 1) / guiScale; }
    public int getGuiScaledHeight() { return (height + guiScale - 1) / guiScale; }
}
