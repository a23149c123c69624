// Stand-in for the game's baked quad: four corners of x, y, z, u, v, a tint index and its sprite.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public record BakedQuad(float[] vertices, int tintIndex, TextureAtlasSprite sprite) {}
