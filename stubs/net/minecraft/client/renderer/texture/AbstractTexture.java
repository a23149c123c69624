// Stand-in for the game's texture.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.textures.GpuTexture;

public record AbstractTexture(GpuTexture texture) {
    public GpuTexture getTexture() { return texture; }
}
