package punchy.client.menu.mc;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

/** The menu's screen, opened over a parent and returning to it when closed. */
public final class MenuScreen extends Screen {

    private final Screen parent;
    HostImpl host;
    HeldModelCapture capture;
    /** Set while a child screen covers the menu, which then keeps its host and capture. */
    private boolean covered;

    public MenuScreen(Screen parent) {
        super(Component.literal(""));
        this.parent = parent;
    }

    @Override protected void init() {
        if (!covered) {
            host = new HostImpl(minecraft, this);
            capture = new HeldModelCapture(minecraft);
        }
        covered = false;
    }

    void coveredByChild() { covered = true; }
    Screen parentScreen() { return parent; }

    @Override public boolean keyPressed(KeyEvent event) {
        host.setCurrentKey(event);
        try {
            return super.keyPressed(event);
        } finally {
            host.setCurrentKey(null);
        }
    }

    @Override public void onClose() { minecraft.setScreen(parent); }
}
