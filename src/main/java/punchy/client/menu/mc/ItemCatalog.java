package punchy.client.menu.mc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import punchy.client.menu.punchy.CatalogEntry;
import punchy.platform.Services;

/** Every registered item except air, with its display name and its mod's name, sorted by name and then id. */
final class ItemCatalog {

    private ItemCatalog() {}

    static List<CatalogEntry> entries() {
        List<CatalogEntry> out = new ArrayList<>();
        for (Item item : BuiltInRegistries.ITEM) {
            if (item == Items.AIR) continue; // the registry's empty default, never a held item.
            Identifier key = BuiltInRegistries.ITEM.getKey(item);
            // The default stack's hover name.
            String name = item.getDefaultInstance().getHoverName().getString();
            // The last field is always null here.
            out.add(new CatalogEntry(key.toString(), name, modName(key.getNamespace()), null));
        }
        // Names compare case-insensitively in the root locale. The id breaks ties, so items with
        // the same name always keep the same order.
        out.sort(Comparator.comparing((CatalogEntry e) -> e.name().toLowerCase(Locale.ROOT))
                .thenComparing(CatalogEntry::id));
        return out;
    }

    /** The mod's display name, or null when it is missing, blank or just the namespace. */
    private static String modName(String namespace) {
        // A mod reporting its namespace as its name gets no separate mod name.
        String name = Services.PLATFORM.getModDisplayName(namespace);
        return name == null || name.isBlank() || name.equals(namespace) ? null : name;
    }
}
