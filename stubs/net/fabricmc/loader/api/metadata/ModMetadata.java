// Stand-in for Fabric Loader's mod metadata, as read from fabric.mod.json.
package net.fabricmc.loader.api.metadata;

import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.Version;

public final class ModMetadata {
    private String id;
    private String name;
    private String version;
    private Map<String, List<String>> entrypoints = Map.of();

    public String getId() { return id; }
    public String getName() { return name == null ? id : name; }
    /**
     * Null when absent; the real loader requires a version.
     */
    public Version getVersion() { return () -> version; }

    public List<String> entrypoints(String key) { return entrypoints.getOrDefault(key, List.of()); }
}
