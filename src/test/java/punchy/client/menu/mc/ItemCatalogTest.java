/*
 * Checks the item catalog. It should list every registered item but air, sorted by name and then
 * by id, each with its mod's display name where one is given.
 */
package punchy.client.menu.mc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;

import punchy.client.menu.punchy.CatalogEntry;

class ItemCatalogTest {

    /**
     * Registers an item under the id with the given display name.
     */
    private static void register(String id, String name) {
        Registry.register(BuiltInRegistries.ITEM, Identifier.tryParse(id), new Item(name, Identifier.tryParse(id)));
    }

    @Test
    void listsEveryItemButAirByNameThenIdWithItsModName() {
        register("tools:pickaxe", "Pickaxe");
        register("minecraft:zinc", "Zinc");
        register("punchy:pickaxe", "pickaxe");
        register("minecraft:apple", "apple");

        // Sorting ignores case: pickaxe and Pickaxe tie and fall back to id, punchy before tools,
        // and Zinc comes last. Only the tools item carries a mod name, Tool Kit.
        assertEquals(List.of(
                new CatalogEntry("minecraft:apple", "apple", null, null),
                new CatalogEntry("punchy:pickaxe", "pickaxe", null, null),
                new CatalogEntry("tools:pickaxe", "Pickaxe", "Tool Kit", null),
                new CatalogEntry("minecraft:zinc", "Zinc", null, null)), ItemCatalog.entries());
    }
}
