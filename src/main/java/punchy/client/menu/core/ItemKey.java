package punchy.client.menu.core;

/** An item, by its id: the key of the held-model cache. */
public record ItemKey(String id) {}
