// Stand-in for the game's items.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item AIR = new Item("Air", Identifier.tryParse("minecraft:air"));
}
