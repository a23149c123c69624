// Stand-in for the game's screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft minecraft;
    private final Component title;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        init();
    }

    protected void init() {}
    public void removed() {}

    public boolean keyPressed(KeyEvent event) {
        // Only Escape is handled; the game also moves focus with arrow and Tab keys.
        if (event.key() != 256) return false;
        onClose();
        return true;
    }

    public void onClose() { minecraft.setScreen(null); }
}
