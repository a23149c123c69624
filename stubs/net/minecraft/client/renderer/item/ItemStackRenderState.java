// Stand-in for the game's item render state.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;

public class ItemStackRenderState {
    private final List<Layer> layers = new ArrayList<>();

    public void newLayer(Layer layer) { layers.add(layer); }
    public boolean isEmpty() { return layers.isEmpty(); }
    public void clear() { layers.clear(); }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outline) {
        // Light, overlay and outline are dropped here; the game passes them to each layer.
        for (Layer layer : layers) layer.submit(poseStack, collector);
    }

    public enum FoilType { NONE }

    public interface Layer {
        void submit(PoseStack poseStack, SubmitNodeCollector collector);
    }
}
