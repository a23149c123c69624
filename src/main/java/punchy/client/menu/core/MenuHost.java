package punchy.client.menu.core;

import java.nio.file.Path;

/** What the menu asks of the game that hosts it. */
public interface MenuHost {

    long nanos();

    int guiScale();

    int guiWidth();

    int guiHeight();

    /** The translation formatted with the arguments, or the key itself when there is none. */
    String tr(String key, Object... args);

    boolean hasTr(String key);

    boolean modLoaded(String id);

    /** Null when the mod is not loaded. */
    String modVersion(String id);

    /** Plays the button click at the pitch. */
    void click(float pitch);

    /** Confirms the link over the menu; a malformed one is logged. */
    void openLink(String url);

    /** Puts the text on the clipboard. */
    void copy(String text);

    /** Whether the screen effect scale is 0 or below. */
    boolean distortionEffectsOff();

    boolean highContrast();

    /** Null when the mapping is unbound or unknown. */
    String keyLabel(String mappingName);

    /** Whether the key being handled is this key and matches the mapping; false when none is handled. */
    boolean keyMatches(String mappingName, InputEvent.Key e);

    /** Any screen but the menu's parent or none covers the menu. */
    void setScreen(Object next);

    Object menuScreen();

    /** The player's skin, or the signed-in profile's default skin without a player. */
    TexKey playerSkin();

    boolean slimArms();

    boolean windowFocused();

    /** A failure is only logged. */
    void openFolder(Path dir);
}
