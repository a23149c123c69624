package punchy.client.menu.mc;

import punchy.platform.Services;

/** Versions of loaded mods. */
final class ModVersions {

    private ModVersions() {}

    /** Null when the mod is not loaded. */
    static String of(String id) { return Services.PLATFORM.getModVersion(id); }
}
