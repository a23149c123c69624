package punchy.platform;

import java.util.ServiceLoader;

import punchy.platform.services.IPlatformHelper;

/** The loader's services, found with {@link ServiceLoader}. */
public final class Services {

    public static final IPlatformHelper PLATFORM = ServiceLoader.load(IPlatformHelper.class).findFirst().orElseThrow();

    private Services() {}
}
