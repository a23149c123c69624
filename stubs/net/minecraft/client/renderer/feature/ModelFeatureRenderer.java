// Stand-in for the game's model feature renderer: named in signatures only.
package net.minecraft.client.renderer.feature;

public class ModelFeatureRenderer {
    public static class CrumblingOverlay {}
}
