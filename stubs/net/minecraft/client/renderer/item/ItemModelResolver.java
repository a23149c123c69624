// Stand-in for the game's item model resolver.
package net.minecraft.client.renderer.item;

import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemModelResolver {
    private final ModelManager modelManager;

    public ItemModelResolver(ModelManager modelManager) { this.modelManager = modelManager; }

    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Level level,
            ItemOwner owner, int seed) {
        state.clear();
        Identifier id = stack.get(DataComponents.ITEM_MODEL);
        // Unknown ids leave the state empty; the game uses its missing model.
        ItemModel model = id == null ? null : modelManager.getItemModel(id);
        if (model != null) model.update(state, stack, context);
    }
}
