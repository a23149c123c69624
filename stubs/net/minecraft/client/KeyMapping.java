// Stand-in for the game's key mapping: a name bound to a key code, -1 when unbound.
package net.minecraft.client;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public record KeyMapping(String name, int key) {
    public String getName() { return name; }
    public boolean isUnbound() { return key == -1; }
    public Component getTranslatedKeyMessage() { return Component.literal(key > 32 && key < 127 ? String.valueOf((char) key) : "key " + key); }
    public boolean matches(KeyEvent event) { return !isUnbound() && event.key() == key; }
}
