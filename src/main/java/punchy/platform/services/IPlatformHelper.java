package punchy.platform.services;

/** What the mod asks of its loader. */
public interface IPlatformHelper {

    boolean isModLoaded(String id);

    /** The mod's display name, or null when it is not loaded. */
    String getModDisplayName(String id);

    /** The mod's version, or null when it is not loaded. */
    String getModVersion(String id);
}
