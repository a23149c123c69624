// Stand-in for the game's client player.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.PlayerSkin;

public record AbstractClientPlayer(PlayerSkin skin) {
    public PlayerSkin getSkin() { return skin; }
}
