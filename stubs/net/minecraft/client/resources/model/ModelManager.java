// Stand-in for the game's model manager.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.resources.Identifier;

public class ModelManager {
    public final Map<Identifier, ItemModel> itemModels = new HashMap<>();

    /**
     * Gives null for an unknown id; the game returns its missing model.
     */
    public ItemModel getItemModel(Identifier id) { return itemModels.get(id); }
}
