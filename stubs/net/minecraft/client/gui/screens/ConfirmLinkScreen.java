// Stand-in for the game's link confirmation.
package net.minecraft.client.gui.screens;

import java.net.URI;

import net.minecraft.network.chat.Component;

public class ConfirmLinkScreen extends Screen {
    private final Screen lastScreen;

    private ConfirmLinkScreen(Screen lastScreen, URI uri) {
        super(Component.literal(uri.toString()));
        this.lastScreen = lastScreen;
    }

    /**
     * Shows the address as its title and never opens it, unlike the game.
     */
    public static void confirmLinkNow(Screen lastScreen, URI uri) {
        lastScreen.minecraft.setScreen(new ConfirmLinkScreen(lastScreen, uri));
    }

    @Override public void onClose() { minecraft.setScreen(lastScreen); }
}
