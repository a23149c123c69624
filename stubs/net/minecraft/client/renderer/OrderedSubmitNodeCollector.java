// Stand-in for the game's ordered submit sink.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Quaternionf;

/**
 * Declares only six submit methods, while the game's interface also has submit methods for
 * shadows, name tags, text, leashes and particles, among others.
 */
public interface OrderedSubmitNodeCollector {
    void submitItem(PoseStack poseStack, ItemDisplayContext context, int light, int overlay, int outline, int[] tints,
            List<BakedQuad> quads, RenderType renderType, ItemStackRenderState.FoilType foil);

    <S> void submitModel(Model<? super S> model, S modelState, PoseStack poseStack, RenderType renderType, int light,
            int overlay, int tint, TextureAtlasSprite sprite, int outline, ModelFeatureRenderer.CrumblingOverlay crumbling);

    void submitModelPart(ModelPart part, PoseStack poseStack, RenderType renderType, int light, int overlay,
            TextureAtlasSprite sprite, boolean sheeted, boolean foil, int tint, ModelFeatureRenderer.CrumblingOverlay crumbling, int outline);

    void submitCustomGeometry(PoseStack poseStack, RenderType renderType, SubmitNodeCollector.CustomGeometryRenderer renderer);

    void submitFlame(PoseStack poseStack, EntityRenderState entity, Quaternionf rotation);

    void submitBlock(PoseStack poseStack, BlockState block, int light, int overlay, int outline);
}
