package punchy.client.menu.core;

/** A texture, by its id. */
public record TexKey(String id) {}
