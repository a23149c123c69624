// Stand-in for the game's render type.
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.Identifier;

public record RenderType(VertexFormat.Mode mode, Identifier texture) {
    @Override public String toString() { return "RenderType[mode=" + mode + (texture == null ? "" : ", Sampler0=" + texture) + "]"; }
}
