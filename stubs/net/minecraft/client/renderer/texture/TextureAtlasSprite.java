// Stand-in for the game's atlas sprite.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier atlasLocation, float u0, float u1, float v0, float v1) {
    public VertexConsumer wrap(VertexConsumer out) {
        return new VertexConsumer() {
            public VertexConsumer addVertex(float x, float y, float z) { out.addVertex(x, y, z); return this; }
            public VertexConsumer setColor(int r, int g, int b, int a) { out.setColor(r, g, b, a); return this; }
            public VertexConsumer setColor(int argb) { out.setColor(argb); return this; }
            public VertexConsumer setUv(float u, float v) { out.setUv(u0 + (u1 - u0) * u, v0 + (v1 - v0) * v); return this; }
            public VertexConsumer setUv1(int u, int v) { out.setUv1(u, v); return this; }
            public VertexConsumer setUv2(int u, int v) { out.setUv2(u, v); return this; }
            public VertexConsumer setNormal(float x, float y, float z) { out.setNormal(x, y, z); return this; }
            public VertexConsumer setLineWidth(float width) { out.setLineWidth(width); return this; }
        };
    }
}
