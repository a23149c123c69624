// Stand-in for the game's translation lookup.
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public final class I18n {
    public static String get(String key, Object... args) { return String.format(Language.getInstance().getOrDefault(key), args); }
}
