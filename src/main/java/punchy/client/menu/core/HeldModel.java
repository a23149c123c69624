package punchy.client.menu.core;

import java.util.List;

/** An item's held model as flat textured quads, with the grip it pivots on. */
public record HeldModel(List<Quad> quads, float[] pivot) {

    /** Copies the quads, since the capture reuses its list. */
    public HeldModel {
        quads = List.copyOf(quads);
    }

    /**
     * One quad: its texture and that texture's pixel size, four corners of x, y, z, four u, v pairs, the face normal
     * and an ARGB colour.
     */
    public record Quad(TexKey texture, int width, int height, float[] corners, float[] uv, float[] normal, int color) {}
}
