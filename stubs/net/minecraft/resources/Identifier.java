// Stand-in for the game's namespaced id.
package net.minecraft.resources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public record Identifier(String namespace, String path) {
    private static final Pattern FORM = Pattern.compile("([a-z0-9_.-]+):([a-z0-9_./-]+)");

    public static Identifier tryParse(String text) {
        Matcher m = FORM.matcher(text);
        return m.matches() ? new Identifier(m.group(1), m.group(2)) : null;
    }

    public String getNamespace() { return namespace; }

    @Override public String toString() { return namespace + ":" + path; }
}
