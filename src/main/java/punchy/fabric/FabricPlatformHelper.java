package punchy.fabric;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

import punchy.platform.services.IPlatformHelper;

/** The platform on Fabric Loader. */
public final class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public boolean isModLoaded(String id) {
        return FabricLoader.getInstance().isModLoaded(id);
    }

    @Override
    public String getModDisplayName(String id) {
        return FabricLoader.getInstance().getModContainer(id).map(mod -> mod.getMetadata().getName()).orElse(null);
    }

    @Override
    public String getModVersion(String id) {
        return FabricLoader.getInstance().getModContainer(id)
                .map((ModContainer mod) -> mod.getMetadata().getVersion().getFriendlyString()).orElse(null);
    }
}
