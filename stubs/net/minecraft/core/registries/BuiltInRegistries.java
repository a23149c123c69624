// Stand-in for the game's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();

    static {
        // Only air is registered, unlike the game's full item registry.
        Registry.register(ITEM, Identifier.tryParse("minecraft:air"), Items.AIR);
    }
}
