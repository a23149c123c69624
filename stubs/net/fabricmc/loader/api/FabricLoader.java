// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Map<String, ModMetadata> mods = new LinkedHashMap<>();

    public static synchronized FabricLoader getInstance() {
        if (instance == null) instance = new FabricLoader();
        return instance;
    }

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    ModMetadata mod = new Gson().fromJson(in, ModMetadata.class);
                    mods.put(mod.getId(), mod);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read the mods", e);
        }
    }

    public boolean isModLoaded(String id) { return mods.containsKey(id); }

    public Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(mods.get(id)).map(mod -> () -> mod); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (ModMetadata mod : mods.values()) {
            for (String name : mod.entrypoints(key)) {
                try {
                    out.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return out;
    }
}
