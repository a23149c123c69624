// Stand-in for the game's namespaced id.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier tryParse(String text) {
        int colon = text.indexOf(':');
        // A colon-free id gives null; the game assumes minecraft.
        return text.matches("[a-z0-9_.-]+:[a-z0-9_./-]+") ? new Identifier(text.substring(0, colon), text.substring(colon + 1)) : null;
    }

    public String getNamespace() { return namespace; }

    @Override public String toString() { return namespace + ":" + path; }
}
