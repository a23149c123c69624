// Stand-in for the game's client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    public final Options options;
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public AbstractClientPlayer player;
    public Screen screen;
    private final Window window;
    private final User user;
    private final SoundManager soundManager = new SoundManager();
    private final ModelManager modelManager = new ModelManager();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver(modelManager);
    private final TextureManager textureManager = new TextureManager();
    private boolean windowActive = true;

    public Minecraft(Window window, User user, Options options) {
        this.window = window;
        this.user = user;
        this.options = options;
    }

    public Window getWindow() { return window; }
    public User getUser() { return user; }
    public SoundManager getSoundManager() { return soundManager; }
    public ModelManager getModelManager() { return modelManager; }
    public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
    public TextureManager getTextureManager() { return textureManager; }
    public boolean isWindowActive() { return windowActive; }
    public void setWindowActive(boolean active) { windowActive = active; }

    /**
     * A null screen stays null here; with no world open, the game shows its title screen instead.
     */
    public void setScreen(Screen next) {
        if (screen != null) screen.removed();
        screen = next;
        if (next != null) next.init(this);
    }
}
