// Stand-in for the game's GPU texture: only its size.
package com.mojang.blaze3d.textures;

public record GpuTexture(int width, int height) {
    public int getWidth(int mip) { return width >> mip; }
    public int getHeight(int mip) { return height >> mip; }
}
