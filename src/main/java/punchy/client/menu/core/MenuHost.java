package punchy.client.menu.core;

import java.nio.file.Path;

/** What the menu asks of the game that hosts it. */
public interface MenuHost {

    /** The current time in nanoseconds. */
    long nanos();

    /** The window's gui scale. */
    int guiScale();

    /** The window's width in gui pixels. */
    int guiWidth();

    /** The window's height in gui pixels. */
    int guiHeight();

    /** The translation of the key formatted with the arguments, or the key itself when there is none. */
    String tr(String key, Object... args);

    /** Whether the key has a translation. */
    boolean hasTr(String key);

    boolean modLoaded(String id);

    /** The loaded mod's version, or null when it is not loaded. */
    String modVersion(String id);

    /** Plays the button click at the pitch. */
    void click(float pitch);

    /** Asks to open the link over the menu; a malformed link is logged, not thrown. */
    void openLink(String url);

    /** Puts the text on the clipboard. */
    void copy(String text);

    /** Whether the screen effect scale is 0 or below. */
    boolean distortionEffectsOff();

    boolean highContrast();

    /** The bound key's label, or null when the mapping is unbound or unknown. */
    String keyLabel(String mappingName);

    /** Whether the key being handled is the given key and matches the mapping; false when no key is handled. */
    boolean keyMatches(String mappingName, InputEvent.Key e);

    /** Opens a screen of the game; any screen but the menu's parent or none covers the menu. */
    void setScreen(Object next);

    /** The menu's own screen, or null. */
    Object menuScreen();

    /** The player's skin texture, or the signed-in profile's default skin without a player. */
    TexKey playerSkin();

    /** Whether that skin has slim arms. */
    boolean slimArms();

    boolean windowFocused();

    /** Opens the folder in the system's file manager; a failure is only logged. */
    void openFolder(Path dir);
}
