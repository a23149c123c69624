package punchy.client.menu.punchy;

/** One entry of the menu's picker: its id, display name, mod name (or null) and detail (or null). */
public record CatalogEntry(String id, String name, String modName, String detail) {}
