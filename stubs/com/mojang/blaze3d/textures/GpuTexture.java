// Stand-in for the game's GPU texture.
package com.mojang.blaze3d.textures;

public record GpuTexture(int width, int height) {
    public int getWidth(int mip) { return width >> mip; }
    public int getHeight(int mip) { return height >> mip; }
}
