// Stand-in for the game's texture manager.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.Identifier;

public class TextureManager {
    private final Map<Identifier, AbstractTexture> textures = new HashMap<>();

    public void register(Identifier id, AbstractTexture texture) { textures.put(id, texture); }
    /**
     * Throws on an unregistered id; the game loads one instead.
     */
    public AbstractTexture getTexture(Identifier id) { return Objects.requireNonNull(textures.get(id), id::toString); }
}
