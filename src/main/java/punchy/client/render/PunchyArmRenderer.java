package punchy.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

/** The item tuning of the menu's arm preview. */
public final class PunchyArmRenderer {

    private PunchyArmRenderer() {}

    /** Moves the pose to the preview hand's grip, the game's held-item offset, and returns that point, the pivot. */
    public static Vector3f applyPreviewItemTuning(PoseStack pose, ItemStack stack, boolean leftHand) {
        Vector3f grip = new Vector3f((leftHand ? -1 : 1) / 16F, 0.125F, -0.625F);
        pose.translate(grip.x, grip.y, grip.z);
        return grip;
    }

    /** Runs the action with the item shown as the game displays it. */
    public static <T> T withPreviewItemDisplay(ItemStack stack, Supplier<T> action) { return action.get(); }
}
