// Stand-in for the game's registry.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class Registry<T> implements Iterable<T> {
    private final Map<T, Identifier> keys = new LinkedHashMap<>();

    public static <T> T register(Registry<T> registry, Identifier id, T value) {
        // No duplicate or frozen-registry check, unlike the game, which throws.
        registry.keys.put(value, id);
        return value;
    }

    public Identifier getKey(T value) { return keys.get(value); }

    @Override public Iterator<T> iterator() { return keys.keySet().iterator(); }
}
