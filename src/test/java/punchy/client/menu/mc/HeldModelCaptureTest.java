package punchy.client.menu.mc;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.vertex.VertexFormat.Mode;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import punchy.client.menu.core.HeldModel;
import punchy.client.menu.core.ItemKey;

class HeldModelCaptureTest {

    static final Identifier ATLAS = Identifier.tryParse("minecraft:atlas");
    static final RenderType QUADS = new RenderType(Mode.QUADS, null);
    static final RenderType SAMPLED = new RenderType(Mode.QUADS, Identifier.tryParse("test:skin"));
    /** A unit square facing +z: four corners of x, y, z, u, v. */
    static final float[] SQUARE = {0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0, 0, 1};
    static final float G = 1 / 16F;

    final Minecraft game = Example.game();
    final HeldModelCapture capture = Example.open(game, Example.screen("Mods")).capture;

    HeldModelCaptureTest() {
        game.getTextureManager().register(ATLAS, new AbstractTexture(new GpuTexture(64, 32)));
        game.getTextureManager().register(Identifier.tryParse("test:skin"), new AbstractTexture(new GpuTexture(16, 16)));
        game.getTextureManager().register(Identifier.tryParse("test:flat"), new AbstractTexture(new GpuTexture(0, 16)));
    }

    /** An item whose model, newly loaded, has the one layer. */
    ItemStack item(String id, ItemStackRenderState.Layer layer) {
        game.getModelManager().itemModels.put(Identifier.tryParse(id), (state, stack, context) -> state.newLayer(layer));
        return new Item(id, Identifier.tryParse(id)).getDefaultInstance();
    }

    HeldModel get(ItemStack stack, boolean leftHand) {
        return capture.get(new ItemKey(stack.getItem().toString()), stack, leftHand);
    }

    static ItemStackRenderState.Layer baked(RenderType type, float[] corners) {
        List<BakedQuad> quads = List.of(new BakedQuad(corners, 0, new TextureAtlasSprite(ATLAS, 0, 1, 0, 1)));
        return (pose, collector, light, overlay, outline) -> collector.submitItem(pose, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                light, overlay, outline, new int[] {0xFF336699}, quads, type, ItemStackRenderState.FoilType.NONE);
    }

    /** Custom geometry of the corners, with no normal. */
    static ItemStackRenderState.Layer custom(String texture, float[] c) {
        RenderType type = new RenderType(Mode.QUADS, Identifier.tryParse(texture));
        return (pose, collector, light, overlay, outline) -> collector.submitCustomGeometry(pose, type, (last, out) -> {
            for (int i = 0; i < 20; i += 5) out.addVertex(c[i], c[i + 1], c[i + 2]).setUv(c[i + 3], c[i + 4]);
        });
    }

    @Test
    void capturesAPlainItemAtTheHandsGrip() {
        HeldModel right = get(item("test:ruby", baked(QUADS, SQUARE)), false);
        HeldModel left = get(item("test:gem", baked(QUADS, SQUARE)), true);

        assertEquals(1, right.quads().size());
        HeldModel.Quad quad = right.quads().get(0);
        assertEquals(List.of("minecraft:atlas", 64, 32, 0xFF336699), List.of(quad.texture().id(), quad.width(), quad.height(), quad.color()));
        assertArrayEquals(new float[] {G, .125F, -.625F, 1 + G, .125F, -.625F, 1 + G, 1.125F, -.625F, G, 1.125F, -.625F}, quad.corners());
        assertArrayEquals(new float[] {0, 0, 1, 0, 1, 1, 0, 1}, quad.uv());
        assertArrayEquals(new float[] {0, 0, 4}, quad.normal());
        assertArrayEquals(new float[] {G, .125F, -.625F}, right.pivot());
        assertArrayEquals(new float[] {-G, .125F, -.625F}, left.pivot());
        assertEquals(-G, left.quads().get(0).corners()[0]);
    }

    @Test
    void capturesSpecialItemsFromTheSpriteOrTheSampledTexture() {
        TextureAtlasSprite sprite = new TextureAtlasSprite(ATLAS, .5F, 1, 0, .5F);
        ModelPart part = new ModelPart(SQUARE);
        HeldModel.Quad ofPart = get(item("test:part", (pose, collector, light, overlay, outline) -> collector.submitModelPart(part,
                pose, SAMPLED, light, overlay, sprite, false, false, -1, null, outline)), false).quads().get(0);
        HeldModel.Quad ofModel = get(item("test:model", (pose, collector, light, overlay, outline) -> collector.submitModel(
                new Model<Object>(part) {}, null, pose, SAMPLED, light, overlay, -1, null, outline, null)), false).quads().get(0);
        HeldModel.Quad ofGeometry = get(item("test:custom", custom("test:skin", SQUARE)), false).quads().get(0);

        assertEquals("minecraft:atlas", ofPart.texture().id());
        assertArrayEquals(new float[] {.5F, 0, 1, 0, 1, .5F, .5F, .5F}, ofPart.uv());
        assertEquals(List.of("test:skin", 16), List.of(ofModel.texture().id(), ofModel.width()));
        assertArrayEquals(new float[] {0, -0F, 2}, ofGeometry.normal());
    }

    @Test
    void givesNullForWhatDrawsNothingOrCannotBeRecorded() {
        game.getModelManager().itemModels.put(Identifier.tryParse("test:nothing"), (state, stack, context) -> {});
        assertNull(get(Items.AIR.getDefaultInstance(), false));
        assertNull(get(new Item("test:nothing", Identifier.tryParse("test:nothing")).getDefaultInstance(), false));
        assertNull(get(item("test:lines", baked(new RenderType(Mode.LINES, ATLAS), SQUARE)), false));
        assertNull(get(item("test:triangle", baked(QUADS, Arrays.copyOf(SQUARE, 15))), false));
        assertNull(get(item("test:unknown", custom("test:unknown", SQUARE)), false));
        assertNull(get(item("test:flat", custom("test:flat", SQUARE)), false));
        assertNull(get(item("test:point", custom("test:skin", new float[20])), false));
        assertNull(HeldModelCapture.sampled(QUADS));
        assertEquals("test:skin", HeldModelCapture.sampled(SAMPLED).toString());
    }

    @Test
    void cachesPerHandUntilTheModelChangesOrA65thKeyArrives() {
        ItemStack ruby = item("test:ruby", baked(QUADS, SQUARE));
        HeldModel first = get(ruby, false);
        assertSame(first, get(ruby, false));
        assertNotSame(first, get(ruby, true));
        item("test:ruby", baked(QUADS, SQUARE));
        HeldModel reloaded = get(ruby, false);
        assertNotSame(first, reloaded);
        for (int i = 0; i < 63; i++) capture.get(new ItemKey("test:" + i), ruby, false);
        assertSame(reloaded, get(ruby, false));
        capture.get(new ItemKey("test:63"), ruby, false);
        assertNotSame(reloaded, get(ruby, false));
    }

    @Test
    void logsOnlyTheFirstFailure() {
        ItemStack broken = item("test:broken", (pose, collector, light, overlay, outline) -> {
            throw new IllegalStateException("broken model");
        });
        String log = Example.logged(() -> {
            assertNull(get(broken, false));
            assertNull(get(broken, true));
        });
        assertEquals(1, log.split("could not capture").length - 1, log);
    }
}
