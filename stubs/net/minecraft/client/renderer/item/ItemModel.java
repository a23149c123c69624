// Stand-in for the game's item model.
package net.minecraft.client.renderer.item;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public interface ItemModel {
    void update(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context);
}
