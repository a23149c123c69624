/*
 * Runs the menu on the test game: a Mods screen is shown, the mod list's entrypoint opens the menu
 * over it, and an Escape press returns to it. Each step prints which screen shows. The helpers
 * also build the game, plain screens and the opened menu for the tests, and collect what goes to
 * standard error.
 */
package punchy.client.menu.mc;

import com.mojang.blaze3d.platform.Window;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.User;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

/** The example, on the stand-in game: the mod list opens the menu over its screen, and Escape returns to it. */
public final class Example {

    /**
     * GLFW's key code for Escape, also bound to key.close in the test game.
     */
    static final int ESCAPE = 256;

    public static void main(String[] args) {
        Minecraft game = game();
        Screen modList = screen("Mods");
        game.setScreen(modList);
        MenuScreen menu = open(game, modList);
        System.out.println((game.screen == menu ? "menu" : "?") + " over " + menu.parentScreen().getTitle().getString());
        menu.keyPressed(new KeyEvent(ESCAPE, 0, 0));
        System.out.println("Escape: back to " + game.screen.getTitle().getString());
    }

    static Minecraft game() {
        // key.chat is bound to -1, which these key mappings treat as unbound.
        Options options = new Options(new KeyMapping("key.drop", 'Q'), new KeyMapping("key.chat", -1), new KeyMapping("key.close", ESCAPE));
        // 855 by 480 at scale 2, so the GUI is 428 by 240 after rounding up.
        return new Minecraft(new Window(855, 480, 2), new User(new UUID(1, 2)), options);
    }

    static Screen screen(String title) {
        return new Screen(Component.literal(title)) {};
    }

    /** As the mod list does. */
    static MenuScreen open(Minecraft game, Screen parent) {
        // Uses the first modmenu entrypoint the loader lists.
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        MenuScreen menu = (MenuScreen) api.getModConfigScreenFactory().create(parent);
        game.setScreen(menu);
        return menu;
    }

    /**
     * Returns the text written to standard error while the action runs; the stream is restored
     * even when the action throws.
     */
    static String logged(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }
}
