// Stand-in for the game's default skins.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.entity.player.PlayerSkin;

public final class DefaultPlayerSkin {
    public static PlayerSkin get(UUID id) {
        // The game has far more default skins than these two.
        PlayerModelType model = PlayerModelType.values()[Math.floorMod(id.hashCode(), 2)];
        return new PlayerSkin(new PlayerSkin.Texture(Identifier.tryParse("minecraft:skins/" + model.name().toLowerCase())), model);
    }
}
