// Stand-in for the game's vertex sink.
package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);
    VertexConsumer setColor(int r, int g, int b, int a);
    VertexConsumer setColor(int argb);
    VertexConsumer setUv(float u, float v);
    VertexConsumer setUv1(int u, int v);
    VertexConsumer setUv2(int u, int v);
    VertexConsumer setNormal(float x, float y, float z);
    VertexConsumer setLineWidth(float width);

    /**
     * Takes the normal from the first three corners and, unlike the game, does not turn it by the
     * pose.
     */
    default void putBulkData(PoseStack.Pose pose, float[] corners, int color, int light, int overlay) {
        Vector3f n = new Vector3f(corners[5] - corners[0], corners[6] - corners[1], corners[7] - corners[2])
                .cross(corners[10] - corners[0], corners[11] - corners[1], corners[12] - corners[2]);
        if (n.lengthSquared() > 0) n.normalize();
        for (int i = 0; i + 5 <= corners.length; i += 5) {
            Vector3f p = pose.pose().transformPosition(corners[i], corners[i + 1], corners[i + 2], new Vector3f());
            addVertex(p.x, p.y, p.z).setColor(color).setUv(corners[i + 3], corners[i + 4])
                    .setUv1(overlay & 0xFFFF, overlay >> 16).setUv2(light & 0xFFFF, light >> 16).setNormal(n.x, n.y, n.z);
        }
    }
}
