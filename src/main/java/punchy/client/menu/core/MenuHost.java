/*
 * Lists what the menu asks of the game hosting it: clock and GUI size, translations, mod lookups,
 * clicks, links and clipboard, accessibility options, key mappings, screens, the player's skin,
 * window focus and folder opening.
 */
package punchy.client.menu.core;

import java.nio.file.Path;

/** What the menu asks of the game that hosts it. */
public interface MenuHost {

    long nanos();
    int guiScale();
    int guiWidth();
    int guiHeight();

    String tr(String key, Object... args);
    boolean hasTr(String key);
    boolean modLoaded(String id);
    String modVersion(String id);

    void click(float pitch);
    void openLink(String url);
    void copy(String text);
    boolean distortionEffectsOff();
    boolean highContrast();

    String keyLabel(String mappingName);
    boolean keyMatches(String mappingName, InputEvent.Key e);

    void setScreen(Object next);
    Object menuScreen();

    TexKey playerSkin();
    boolean slimArms();
    boolean windowFocused();
    void openFolder(Path dir);
}
