/*
 * Tests the held-model capture of an opened menu. It turns the geometry an item model submits into
 * quads at the hand's grip, with texture, size, colour, UV and normal. It gives null for items
 * that draw nothing usable and logs one failure, and it caches per item and hand. Each test
 * registers textures of known widths, then installs a one-layer item model that submits baked
 * quads, model parts, whole models or custom vertices.
 */
package punchy.client.menu.mc;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.vertex.VertexFormat.Mode;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.item.ItemStackRenderState.*;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.Test;

import punchy.client.menu.core.*;

class HeldModelCaptureTest {

    static final Identifier ATLAS = Identifier.tryParse("minecraft:atlas");
    /**
     * QUADS names no texture, so sampled(QUADS) is null below, while SKIN samples test:skin.
     */
    static final RenderType QUADS = new RenderType(Mode.QUADS, null);
    static final RenderType SKIN = new RenderType(Mode.QUADS, Identifier.tryParse("test:skin"));
    /**
     * The corners run (0,0,0), (1,0,0), (1,1,0), (0,1,0), counter-clockwise seen from +z, with UVs
     * from (0,0) to (1,1).
     */
    static final float[] SQUARE = {0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0, 0, 1}; // facing +z: corners of x, y, z, u, v
    /**
     * One sixteenth of a block, the sideways offset of each hand's grip.
     */
    static final float G = 1 / 16F;

    final Minecraft game = Example.game();
    /**
     * Each test gets a fresh game, and a capture taken from a menu opened over a Mods screen.
     */
    final HeldModelCapture capture = Example.open(game, Example.screen("Mods")).capture;

    HeldModelCaptureTest() {
        // The textures are 64, 16 and 0 pixels wide, all 16 high. test:flat is zero wide, and
        // test:unknown is never registered; both feed the null cases.
        Map.of("minecraft:atlas", 64, "test:skin", 16, "test:flat", 0).forEach((id, width) ->
                game.getTextureManager().register(Identifier.tryParse(id), new AbstractTexture(new GpuTexture(width, 16))));
    }

    /** The held model of an item, after its model is loaded anew with the layer, unless that is null. */
    HeldModel get(String id, Layer layer, boolean leftHand) {
        Identifier model = Identifier.tryParse(id);
        // With a null layer the model last installed for the id stays, so a cached result may come
        // back.
        if (layer != null) game.getModelManager().itemModels.put(model, (state, stack, context) -> state.newLayer(layer));
        return capture.get(new ItemKey(id), new Item(id, model).getDefaultInstance(), leftHand);
    }

    /**
     * Submits the corners as one baked quad on the atlas, tinted 0xFF336699, with the given render
     * type.
     */
    static Layer baked(RenderType type, float[] corners) {
        List<BakedQuad> quads = List.of(new BakedQuad(corners, 0, new TextureAtlasSprite(ATLAS, 0, 1, 0, 1)));
        return (pose, collector) -> collector.submitItem(pose, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, 0, 0, 0,
                new int[] {0xFF336699}, quads, type, FoilType.NONE);
    }

    /**
     * Submits the corners as custom vertices, position and UV only, on a quads render type that
     * samples the named texture.
     */
    static Layer custom(String texture, float[] c) {
        return (pose, collector) -> collector.submitCustomGeometry(pose, new RenderType(Mode.QUADS, Identifier.tryParse(texture)),
                (last, out) -> {
                    // Reads four corners of five floats each; no colour or normal is given.
                    for (int i = 0; i < 20; i += 5) out.addVertex(c[i], c[i + 1], c[i + 2]).setUv(c[i + 3], c[i + 4]);
                });
    }

    @Test
    void capturesAPlainItemAtTheHandsGrip() {
        HeldModel right = get("test:ruby", baked(QUADS, SQUARE), false);
        HeldModel left = get("test:gem", baked(QUADS, SQUARE), true);

        HeldModel.Quad quad = right.quads().get(0);
        assertEquals(List.of(1, "minecraft:atlas", 64, 16, 0xFF336699),
                List.of(right.quads().size(), quad.texture().id(), quad.width(), quad.height(), quad.color()));
        // The unit square is moved by the right hand's grip (1/16, 0.125, -0.625), so x runs from
        // G to 1 + G, and y from .125 to 1.125.
        assertArrayEquals(new float[] {G, .125F, -.625F, 1 + G, .125F, -.625F, 1 + G, 1.125F, -.625F, G, 1.125F, -.625F}, quad.corners());
        assertArrayEquals(new float[] {0, 0, 4}, quad.normal());
        // The pivot is the grip itself.
        assertArrayEquals(new float[] {G, .125F, -.625F}, right.pivot());
        // The left hand's grip sits at -1/16, so its first corner's x is -G.
        assertEquals(-G, left.quads().get(0).corners()[0]);
    }

    @Test
    void capturesSpecialItemsFromTheSpriteOrTheSampledTexture() {
        // The sprite covers u from .5 to 1 and v from 0 to .5, so the square's UVs map into that
        // quarter: (0,0) becomes (.5,0), and (1,1) becomes (1,.5).
        TextureAtlasSprite sprite = new TextureAtlasSprite(ATLAS, .5F, 1, 0, .5F);
        ModelPart part = new ModelPart(SQUARE);
        HeldModel.Quad ofPart = get("test:part", (pose, collector) ->
                collector.submitModelPart(part, pose, SKIN, 0, 0, sprite, false, false, -1, null, 0), false).quads().get(0);
        HeldModel.Quad ofModel = get("test:model", (pose, collector) ->
                collector.submitModel(new Model<Object>(part) {}, null, pose, SKIN, 0, 0, -1, null, 0, null), false).quads().get(0);

        assertEquals(List.of("minecraft:atlas", "test:skin", 16), List.of(ofPart.texture().id(), ofModel.texture().id(), ofModel.width()));
        assertArrayEquals(new float[] {.5F, 0, 1, 0, 1, .5F, .5F, .5F}, ofPart.uv());
        // Custom vertices without a normal still yield one along +z.
        assertArrayEquals(new float[] {0, -0F, 2}, get("test:custom", custom("test:skin", SQUARE), false).quads().get(0).normal());
    }

    @Test
    void givesNullForWhatDrawsNothingOrCannotBeRecordedAndLogsOnlyTheFirstFailure() {
        // Throws on each use; it is captured for both hands to show that the failure is logged
        // once.
        Layer broken = (pose, collector) -> {
            throw new IllegalStateException("broken model");
        };
        // All ten cases must give null: air, no model, no geometry, line mode, a quad of only
        // three corners, an unregistered texture, a zero-wide texture, all corners at one point,
        // and the throwing model in each hand.
        String log = Example.logged(() -> assertEquals(Arrays.asList(new HeldModel[10]), Arrays.asList(
                capture.get(new ItemKey("minecraft:air"), Items.AIR.getDefaultInstance(), false),
                get("test:none", null, false),
                get("test:nothing", (pose, collector) -> {}, false),
                get("test:lines", baked(new RenderType(Mode.LINES, ATLAS), SQUARE), false),
                get("test:triangle", baked(QUADS, Arrays.copyOf(SQUARE, 15)), false),
                get("test:unknown", custom("test:unknown", SQUARE), false),
                get("test:flat", custom("test:flat", SQUARE), false),
                get("test:point", custom("test:skin", new float[20]), false),
                get("test:broken", broken, false), get("test:broken", broken, true))));
        // Splitting on the message gives one more piece than it has matches, so this demands
        // exactly one logged failure.
        assertEquals(1, log.split("could not capture").length - 1, log);
        assertNull(HeldModelCapture.sampled(QUADS));
        assertEquals("test:skin", HeldModelCapture.sampled(SKIN).toString());
    }

    @Test
    void cachesPerHandUntilTheModelChangesOrA65thKeyArrives() {
        HeldModel first = get("test:ruby", baked(QUADS, SQUARE), false);
        // A null layer keeps the model, so the same object comes back from the cache.
        assertSame(first, get("test:ruby", null, false));
        // The other hand has its own entry.
        assertNotSame(first, get("test:ruby", null, true));
        // After a new model is installed, the item is captured again.
        HeldModel reloaded = get("test:ruby", baked(QUADS, SQUARE), false);
        assertNotSame(first, reloaded);
        // test:ruby plus test:0 to test:62 makes 64 item keys, and test:ruby is still cached.
        for (int i = 0; i < 63; i++) get("test:" + i, null, false);
        assertSame(reloaded, get("test:ruby", null, false));
        get("test:63", null, false);
        // test:63 is the 65th item key; after it, test:ruby is no longer served from the cache.
        assertNotSame(reloaded, get("test:ruby", null, false));
    }
}
