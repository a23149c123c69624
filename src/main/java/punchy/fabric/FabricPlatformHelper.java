/*
 * Answers the mod's loader questions from Fabric Loader: whether a mod is loaded, and its display
 * name and friendly version string, both read from the mod's metadata.
 */
package punchy.fabric;

import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.metadata.ModMetadata;

import punchy.platform.services.IPlatformHelper;

/** The platform on Fabric Loader. */
public final class FabricPlatformHelper implements IPlatformHelper {

    @Override public boolean isModLoaded(String id) { return FabricLoader.getInstance().isModLoaded(id); }
    @Override public String getModDisplayName(String id) { return metadata(id).map(ModMetadata::getName).orElse(null); }
    @Override public String getModVersion(String id) { return metadata(id).map(mod -> mod.getVersion().getFriendlyString()).orElse(null); }

    /**
     * Empty when no mod has the id, which is how both lookups above come to give null.
     */
    private static Optional<ModMetadata> metadata(String id) {
        return FabricLoader.getInstance().getModContainer(id).map(mod -> mod.getMetadata());
    }
}
