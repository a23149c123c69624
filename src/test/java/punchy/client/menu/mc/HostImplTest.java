/*
 * Tests the game-backed menu host on the test game. It covers its answers for scale, translations,
 * mods, options and focus, and its clicks and clipboard. It checks key matching only while a key
 * press is handled, and Escape back to the mod list. It also checks link confirmation over the
 * menu, how covering the menu keeps or renews its host, the player's skin, and a folder that
 * cannot be opened.
 */
package punchy.client.menu.mc;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

import org.junit.jupiter.api.Test;

import punchy.client.menu.core.InputEvent.Key;

class HostImplTest {

    /**
     * Filled by the Mods screen's init each time it is shown.
     */
    final List<Boolean> matches = new ArrayList<>();
    final Minecraft game = Example.game();
    final Screen mods = new Screen(Component.literal("Mods")) {
        @Override protected void init() {
            // Runs when the menu's Escape returns here, inside the menu's key press, so the host
            // still holds that key.
            matches.addAll(List.of(host.keyMatches("key.close", new Key(Example.ESCAPE)), host.keyMatches("key.close", new Key('Q')),
                    host.keyMatches("key.drop", new Key(Example.ESCAPE))));
        }
    };
    final MenuScreen menu = Example.open(game, mods);
    /**
     * Created by the menu's init when it opened over mods.
     */
    final HostImpl host = menu.host;

    @Test
    void answersTheMenuFromTheGame() {
        // A one-key language, so punchy.bye has no translation and comes back as its key.
        Language.inject(new Language(Map.of("punchy.hello", "Hello %s")));
        // Defaults: distortion effects on, contrast off, window active.
        assertEquals(List.of(false, false, true), List.of(host.distortionEffectsOff(), host.highContrast(), host.windowFocused()));
        // An effect scale of 0 counts as distortion effects off.
        game.options.screenEffectScale().set(0.0);
        game.options.highContrast().set(true);
        game.setWindowActive(false);
        host.click(1.5F);
        host.copy("seed 42");

        // 428 by 240 is 855 by 480 at scale 2, rounded up. Versions come from the loader's mod
        // metadata, and are null for a mod that is absent.
        assertEquals(Arrays.asList(2, 428, 240, "Hello Alex", "punchy.bye", true, false, true, false, "1.0.0", "2.1.0", null, true, true, false),
                Arrays.asList(host.guiScale(), host.guiWidth(), host.guiHeight(), host.tr("punchy.hello", "Alex"), host.tr("punchy.bye"),
                        host.hasTr("punchy.hello"), host.hasTr("punchy.bye"), host.modLoaded("tools"), host.modLoaded("other"),
                        host.modVersion("punchy"), host.modVersion("tools"), host.modVersion("other"),
                        host.distortionEffectsOff(), host.highContrast(), host.windowFocused()));
        // Exactly one button-click sound, built with 1.5 and .25, has played.
        assertEquals(List.of(new SimpleSoundInstance(SoundEvents.UI_BUTTON_CLICK.value(), 1.5F, .25F)), game.getSoundManager().played);
        assertEquals("seed 42", game.keyboardHandler.getClipboard());
    }

    @Test
    void theModListOpensTheMenuAndEscapeReturnsToItsScreen() {
        // The menu is both the game's screen and what menuScreen reports.
        assertEquals(List.of(menu, menu), List.of(game.screen, host.menuScreen()));
        menu.keyPressed(new KeyEvent(Example.ESCAPE, 0, 0));
        // Escape is bound to key.close and returns to the very parent screen, not a new one.
        assertSame(mods, game.screen);
    }

    @Test
    void matchesKeysOnlyWhileOneIsHandledAndLabelsBoundOnes() {
        menu.keyPressed(new KeyEvent(Example.ESCAPE, 0, 0));
        // During the press, only key.close matches Escape; Q does not match key.close, and
        // key.drop does not match Escape.
        assertEquals(List.of(true, false, false), matches);
        // Once the press ends the current key is cleared, so nothing matches.
        assertFalse(host.keyMatches("key.close", new Key(Example.ESCAPE)));
        // key.chat is unbound and key.none does not exist, so both give null.
        assertEquals(Arrays.asList("Q", null, null), Arrays.asList(host.keyLabel("key.drop"), host.keyLabel("key.chat"), host.keyLabel("key.none")));
    }

    @Test
    void confirmsAValidLinkOverTheMenuWhichKeepsItsHostAndCapture() {
        HeldModelCapture capture = menu.capture;
        // A string that is not a URI only logs a warning.
        assertTrue(Example.logged(() -> host.openLink("not a link")).contains("is not a link"));
        // A host with no menu screen opens no confirmation, and the menu stays shown.
        new HostImpl(game, null).openLink("https://example.org/punchy");
        assertSame(menu, game.screen);
        host.openLink("https://example.org/punchy");
        // The confirmation, titled with the address, now covers the menu.
        assertEquals("https://example.org/punchy", game.screen.getTitle().getString());
        game.screen.onClose();
        // Closing it inits the menu again, which keeps its host and capture because opening the
        // link marked it covered.
        assertEquals(List.of(menu, host, capture), List.of(game.screen, menu.host, menu.capture));
    }

    @Test
    void coversTheMenuWithAnotherScreenButNotWithItsParentOrNone() {
        // Another screen marks the menu covered, so reopening keeps its host.
        host.setScreen(Example.screen("Options"));
        game.setScreen(menu);
        assertSame(host, menu.host);
        // Going to the parent does not, so the next init builds a new host.
        host.setScreen(mods);
        game.setScreen(menu);
        HostImpl reopened = menu.host;
        assertNotSame(host, reopened);
        // Nor does null.
        reopened.setScreen(null);
        game.setScreen(menu);
        assertNotSame(reopened, menu.host);
    }

    @Test
    void givesThePlayersSkinOrTheProfilesDefault() {
        // With no player, the skin follows the signed-in profile, here the wide default.
        assertEquals(List.of("minecraft:skins/wide", false), List.of(host.playerSkin().id(), host.slimArms()));
        // A player whose default skin is the slim one makes the host report slim arms.
        game.player = new AbstractClientPlayer(DefaultPlayerSkin.get(new UUID(0, 0)));
        assertEquals(List.of("minecraft:skins/slim", true), List.of(host.playerSkin().id(), host.slimArms()));
    }

    @Test
    void logsAFolderThatCannotBeOpened() {
        // The failure is logged, not thrown.
        assertTrue(Example.logged(() -> host.openFolder(Path.of("saves"))).contains("could not be opened"));
    }
}
