// Stand-in for the game's model part: faces of four corners of x, y, z, u, v.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    private final float[][] faces;

    public ModelPart(float[]... faces) { this.faces = faces; }

    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        for (float[] face : faces) buffer.putBulkData(poseStack.last(), face, color, light, overlay);
    }
}
