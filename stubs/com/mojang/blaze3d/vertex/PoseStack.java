// Stand-in for the game's pose stack.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/**
 * Holds one pose, with no push or pop, unlike the game's stack.
 */
public class PoseStack {
    private final Pose pose = new Pose(new Matrix4f());

    public Pose last() { return pose; }
    public void translate(float x, float y, float z) { pose.pose().translate(x, y, z); }

    public record Pose(Matrix4f pose) {}
}
