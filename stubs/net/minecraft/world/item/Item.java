// Stand-in for the game's item.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class Item {
    private final String name;
    private final Identifier model;

    public Item(String name, Identifier model) {
        this.name = name;
        this.model = model;
    }

    public Component getName() { return Component.literal(name); }

    public ItemStack getDefaultInstance() {
        ItemStack stack = new ItemStack(this);
        stack.set(DataComponents.ITEM_MODEL, model);
        return stack;
    }

    /**
     * Gives the display name; the game's item gives its registry id.
     */
    @Override public String toString() { return name; }
}
