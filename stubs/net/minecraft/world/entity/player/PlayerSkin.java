// Stand-in for the game's player skin.
package net.minecraft.world.entity.player;

import net.minecraft.core.ClientAsset;

public record PlayerSkin(ClientAsset.Texture body, PlayerModelType model) {}
