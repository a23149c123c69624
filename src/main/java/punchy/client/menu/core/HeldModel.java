package punchy.client.menu.core;

import java.util.List;

/** An item's held model as flat textured quads, with the grip it pivots on. */
public record HeldModel(List<Quad> quads, float[] pivot) {

    /** Copies the quads: the capture reuses its list. */
    public HeldModel {
        quads = List.copyOf(quads);
    }

    /** A quad: its texture and pixel size, four corners of x, y, z, four u, v pairs, its normal and ARGB colour. */
    public record Quad(TexKey texture, int width, int height, float[] corners, float[] uv, float[] normal, int color) {}
}
