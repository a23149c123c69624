// Stand-in for the game's language.
package net.minecraft.locale;

import java.util.Map;

public record Language(Map<String, String> translations) {
    /**
     * Starts with no translations, unlike the game's default English.
     */
    private static Language instance = new Language(Map.of());

    public static Language getInstance() { return instance; }
    public static void inject(Language language) { instance = language; }
    public boolean has(String key) { return translations.containsKey(key); }
    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }
}
