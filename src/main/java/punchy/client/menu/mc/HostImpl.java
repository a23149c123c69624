package punchy.client.menu.mc;

import java.net.URI;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.locale.Language;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.entity.player.PlayerSkin;

import punchy.client.fixes.OpenFolder;
import punchy.client.menu.api.MenuLog;
import punchy.client.menu.core.InputEvent;
import punchy.client.menu.core.MenuHost;
import punchy.client.menu.core.TexKey;
import punchy.platform.Services;

/** The Minecraft side of the menu host: window, translations, sounds, links, keys, skin and screens. */
final class HostImpl implements MenuHost {

    static final float CLICK_VOLUME = 0.25f;

    private final Minecraft minecraft;
    /** The owning menu screen, or null. */
    private final MenuScreen screen;
    /** The key event being handled, so key mappings match with its modifiers. */
    private KeyEvent currentKey;

    HostImpl(Minecraft minecraft, MenuScreen screen) {
        this.minecraft = minecraft;
        this.screen = screen;
    }

    /**
     * Must be set while a key is handled, because keyMatches reads it. A null event makes every
     * match fail.
     */
    void setCurrentKey(KeyEvent event) {
        currentKey = event;
    }

    @Override public long nanos() { return System.nanoTime(); }
    @Override public int guiScale() { return minecraft.getWindow().getGuiScale(); }
    @Override public int guiWidth() { return minecraft.getWindow().getGuiScaledWidth(); }
    @Override public int guiHeight() { return minecraft.getWindow().getGuiScaledHeight(); }
    @Override public String tr(String key, Object... args) { return I18n.get(key, args); }
    @Override public boolean hasTr(String key) { return Language.getInstance().has(key); }
    @Override public boolean modLoaded(String id) { return Services.PLATFORM.isModLoaded(id); }
    @Override public String modVersion(String id) { return ModVersions.of(id); }

    @Override public void click(float pitch) {
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK.value(), pitch, CLICK_VOLUME));
    }

    @Override public void openLink(String url) {
        URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) { // a malformed link is logged, not thrown.
            MenuLog.warn("Punchy menu: '" + url + "' is not a link (" + e + ")", e);
            return;
        }
        // Without an owning screen, a valid link is parsed but not opened.
        if (screen == null) return;
        // The confirmation opens over the menu, so mark the menu as covered first.
        screen.coveredByChild();
        ConfirmLinkScreen.confirmLinkNow(screen, uri);
    }

    @Override public void copy(String text) { minecraft.keyboardHandler.setClipboard(text); }

    /**
     * A scale of 0 or below counts as effects off.
     */
    @Override public boolean distortionEffectsOff() { return minecraft.options.screenEffectScale().get() <= 0; }
    @Override public boolean highContrast() { return minecraft.options.highContrast().get(); }

    private KeyMapping mapping(String name) {
        // The first mapping with that exact name wins. Null when none matches.
        for (KeyMapping mapping : minecraft.options.keyMappings) if (mapping.getName().equals(name)) return mapping;
        return null;
    }

    @Override public String keyLabel(String mappingName) {
        KeyMapping mapping = mapping(mappingName);
        // An unbound or unknown mapping has no label and gives null.
        return mapping == null || mapping.isUnbound() ? null : mapping.getTranslatedKeyMessage().getString();
    }

    @Override public boolean keyMatches(String mappingName, InputEvent.Key e) {
        // Matched against the live key event, so its modifiers count; no event means no match.
        KeyMapping mapping = mapping(mappingName);
        // The native key must equal the event's key as well as satisfy the mapping's own match.
        return mapping != null && currentKey != null && currentKey.key() == e.nativeKey() && mapping.matches(currentKey);
    }

    @Override public void setScreen(Object next) {
        // Opening any screen other than the menu's parent covers the menu.
        Screen target = (Screen) next;
        // Returning to the parent, or clearing to no screen, does not mark the menu as covered.
        if (screen != null && target != null && target != screen.parentScreen()) screen.coveredByChild();
        minecraft.setScreen(target);
    }

    @Override public Object menuScreen() { return screen; }

    @Override public TexKey playerSkin() {
        // The skin's body texture path serves as the texture key.
        return new TexKey(skin().body().texturePath().toString());
    }

    @Override public boolean slimArms() {
        return skin().model() == PlayerModelType.SLIM;
    }

    @Override public boolean windowFocused() { return minecraft.isWindowActive(); }

    /** The player's skin, or the default skin for the signed-in profile when there is no player. */
    private PlayerSkin skin() {
        AbstractClientPlayer player = minecraft.player;
        // Without a player, for example outside a world, the signed-in profile id picks the
        // default skin.
        return player != null ? player.getSkin() : DefaultPlayerSkin.get(minecraft.getUser().getProfileId());
    }

    @Override public void openFolder(Path dir) {
        // A failed open is only logged.
        if (!OpenFolder.open(dir)) MenuLog.warn("Punchy menu: the folder " + dir + " could not be opened");
    }
}
