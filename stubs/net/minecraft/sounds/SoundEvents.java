// Stand-in for the game's sound events.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Holder<SoundEvent> UI_BUTTON_CLICK = () -> new SoundEvent(Identifier.tryParse("minecraft:ui.button.click"));
}
