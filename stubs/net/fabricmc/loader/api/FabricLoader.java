// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.*;
import java.net.URL;
import java.util.*;

import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, ModMetadata> mods = new LinkedHashMap<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), "UTF-8")) {
                    ModMetadata mod = new Gson().fromJson(in, ModMetadata.class);
                    // A later file with the same id replaces the earlier, where the real loader
                    // refuses duplicate mods.
                    mods.put(mod.getId(), mod);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() { return INSTANCE; }
    public boolean isModLoaded(String id) { return mods.containsKey(id); }
    public Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(mods.get(id)).map(mod -> () -> mod); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (ModMetadata mod : mods.values()) {
            for (String name : mod.entrypoints(key)) {
                try {
                    out.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out;
    }
}
