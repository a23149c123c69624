// Stand-in for the game's item renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.item.ItemDisplayContext;

public final class ItemRenderer {
    /**
     * Ignores the foil type and display context, so no glint layer is drawn, unlike the game.
     */
    public static void renderItem(ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers, int light,
            int overlay, int[] tints, List<BakedQuad> quads, RenderType renderType, ItemStackRenderState.FoilType foil) {
        VertexConsumer out = buffers.getBuffer(renderType);
        for (BakedQuad quad : quads) {
            int tint = quad.tintIndex();
            out.putBulkData(poseStack.last(), quad.vertices(), tint >= 0 && tint < tints.length ? tints[tint] : -1, light, overlay);
        }
    }
}
