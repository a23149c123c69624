/*
 * Turns an item's third-person held pose into a list of flat quads by letting the game's item
 * renderer submit into a recording collector instead of a real buffer. A call to get first checks
 * a per-hand cache and, on a miss or stale entry, runs capture, which poses a fresh PoseStack with
 * the arm renderer's preview tuning and resolves the item into the one shared
 * ItemStackRenderState. That state then submits into the one shared Recorder, which replays each
 * draw into a Vertices buffer and cuts the vertices into quads carrying texture key, texture size,
 * normal and color. Both shared objects are cleared after each capture, so captures must run one
 * at a time.
 */
package punchy.client.menu.mc;

import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.OrderedSubmitNodeCollector;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import punchy.client.menu.api.MenuLog;
import punchy.client.menu.core.HeldModel;
import punchy.client.menu.core.ItemKey;
import punchy.client.menu.core.TexKey;
import punchy.client.render.PunchyArmRenderer;

/**
 * Captures an item's third-person held model as flat textured quads ({@link HeldModel}) for the menu's arm panels,
 * by recording what the item renderer submits.
 *
 * <p>Results are cached per hand and item key, refreshed when the item model changes or after two seconds; a cache
 * that reaches its size limit is cleared.</p>
 */
final class HeldModelCapture {

    /**
     * Compared against differences of System.nanoTime, so a change of the wall clock does not
     * expire or extend entries.
     */
    private static final long EXPIRY_NANOS = 2_000_000_000L;
    /**
     * Checked only when a new key is added, so a hand's map never holds more than this many
     * entries; on overflow the whole map is dropped rather than a single entry.
     */
    private static final int CACHE_LIMIT = 64;

    private final Minecraft minecraft;
    // One cache per hand.
    private final Map<ItemKey, Entry> right = new HashMap<>();
    private final Map<ItemKey, Entry> left = new HashMap<>();
    /**
     * Reused by every capture and cleared in capture's finally block.
     */
    private final ItemStackRenderState state = new ItemStackRenderState();
    private final Recorder recorder;
    /**
     * Set on the first failed capture so later failures are not logged again.
     */
    private boolean warned;

    HeldModelCapture(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.recorder = new Recorder(minecraft);
    }

    /** The held model of the stack in the given hand, or null when the stack is empty or draws nothing. */
    HeldModel get(ItemKey key, ItemStack stack, boolean leftHand) {
        if (stack.isEmpty()) return null;
        Map<ItemKey, Entry> cache = leftHand ? left : right;
        Object model = itemModel(stack);
        long now = System.nanoTime();
        Entry entry = cache.get(key);
        // A hit needs the very same model object (identity, not equals) and an age under two
        // seconds: captured at t=0 with the model unchanged, a call at 1.5 s returns the stored
        // result, while one at 2.0 s captures again. A stored null is returned on a hit like any
        // other result.
        if (entry != null && entry.model == model && now - entry.time < EXPIRY_NANOS) return entry.result;
        if (entry == null) {
            if (cache.size() >= CACHE_LIMIT) cache.clear();
            cache.put(key, entry = new Entry());
        }
        // An existing entry is updated in place, so only a new key can trigger the size check
        // above.
        entry.model = model;
        entry.time = now;
        entry.result = capture(stack, leftHand);
        return entry.result;
    }

    /**
     * Used only as an identity token for the cache; a stack without an item model component yields
     * null, and null matches null on the next lookup.
     */
    private Object itemModel(ItemStack stack) {
        Identifier id = stack.get(DataComponents.ITEM_MODEL);
        return id == null ? null : minecraft.getModelManager().getItemModel(id);
    }

    private HeldModel capture(ItemStack stack, boolean leftHand) {
        ItemDisplayContext context = leftHand ? ItemDisplayContext.THIRD_PERSON_LEFT_HAND
                : ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
        PoseStack pose = new PoseStack();
        try {
            // The pivot returned by the tuning is carried into the HeldModel as a three-float
            // array.
            Vector3f pivot = PunchyArmRenderer.applyPreviewItemTuning(pose, stack, leftHand);
            // Resolve and submit the item under the preview display settings, posed by the tuning above.
            return PunchyArmRenderer.withPreviewItemDisplay(stack, () -> {
                // Resolved with no level and no entity and seed 0, so the result depends only on
                // the stack and the hand's display context.
                minecraft.getItemModelResolver().updateForTopItem(state, stack, context, null, null, 0);
                // A stack that resolves to nothing yields null, which get then caches.
                if (state.isEmpty()) return null;
                // Cleared before submitting so the result holds only quads from this submission.
                recorder.reset();
                // Full brightness light.
                state.submit(pose, recorder, 15728880, OverlayTexture.NO_OVERLAY, 0);
                return recorder.quads.isEmpty() ? null
                        : new HeldModel(recorder.quads, new float[] {pivot.x, pivot.y, pivot.z});
            });
        } catch (RuntimeException | LinkageError e) {
            if (!warned) {
                warned = true;
                MenuLog.warn("Punchy menu: could not capture the held model of " + stack.getItem(), e);
            }
            return null;
        } finally {
            // Runs on success too, so the shared state and recorder hold nothing between captures.
            state.clear();
            recorder.reset();
        }
    }

    private static final String SAMPLER = "Sampler0=";
    /**
     * Matches a lowercase namespace:path identifier; used to find the first such token after the
     * sampler marker.
     */
    private static final Pattern IDENTIFIER = Pattern.compile("[a-z0-9_.-]+:[a-z0-9_./-]+");

    /**
     * The texture a render type samples as Sampler0, read from its string form, or null when none is named.
     *
     * <p>
     * Draws that carry a sprite use the sprite's atlas instead.</p>
     */
    static Identifier sampled(RenderType type) {
        String text = type.toString();
        int at = text.indexOf(SAMPLER);
        if (at < 0) return null;
        Matcher m = IDENTIFIER.matcher(text);
        // find with a start index resets the matcher and scans from just after the marker, taking
        // the first identifier-shaped token at or beyond it; tryParse gives null when that token
        // is not a valid identifier.
        return m.find(at + SAMPLER.length()) ? Identifier.tryParse(m.group()) : null;
    }

    /**
     * Mutable cache slot: model is the identity token seen at capture, time the nanoTime of
     * capture, result the captured model or null.
     */
    private static final class Entry {
        Object model;
        long time;
        HeldModel result;
    }

    /** A captured texture: its key and its pixel size. */
    private record Texture(TexKey key, int width, int height) {}

    /** Submit sink that records the submitted geometry as textured quads. */
    private static final class Recorder implements SubmitNodeCollector {
        private final Minecraft minecraft;
        private final Vertices vertices = new Vertices();
        final List<HeldModel.Quad> quads = new ArrayList<>();
        /**
         * Per-capture texture lookups keyed by identifier; a key mapped to null marks a texture
         * that could not be used.
         */
        private final Map<Identifier, Texture> textures = new HashMap<>();

        Recorder(Minecraft minecraft) {
            this.minecraft = minecraft;
        }

        void reset() {
            quads.clear();
            textures.clear();
            vertices.clear();
        }

        @Override
        public OrderedSubmitNodeCollector order(int order) {
            return this;
        }

        @Override
        public void submitItem(PoseStack poseStack, ItemDisplayContext context, int light, int overlay,
                int outline, int[] tints, List<BakedQuad> baked, RenderType renderType, ItemStackRenderState.FoilType foil) {
            // Only quad-mode draws are kept, since every four vertices are read as one face.
            if (renderType.mode() != VertexFormat.Mode.QUADS) return;
            vertices.clear();
            // Rendered without foil.
            ItemRenderer.renderItem(context, poseStack, r -> vertices, light, overlay, tints, baked, renderType,
                    ItemStackRenderState.FoilType.NONE);
            // Each baked quad must yield four vertices so quads and sprites line up; otherwise skip the batch.
            if (vertices.count != baked.size() * 4) return;
            // Vertices of baked quad i start at i*4, and each quad takes the atlas of its own
            // sprite: with three baked quads the third starts at vertex 8.
            for (int i = 0; i < baked.size(); i++) add(i * 4, texture(baked.get(i).sprite().atlasLocation()));
        }

        public <S> void submitModel(Model<? super S> model, S modelState, PoseStack poseStack, RenderType renderType,
                int light, int overlay, int tint, TextureAtlasSprite sprite, int outline,
                ModelFeatureRenderer.CrumblingOverlay crumbling) {
            Texture texture = texture(renderType, sprite);
            if (texture == null) return;
            vertices.clear();
            // Poses the model from its state before its vertices are emitted.
            model.setupAnim(modelState);
            // Wrapping by the sprite remaps the model's uv into the sprite's region of the atlas
            // the texture is taken from.
            model.renderToBuffer(poseStack, sprite == null ? vertices : sprite.wrap(vertices), light, overlay, tint);
            addAll(texture);
        }

        @Override
        public void submitModelPart(ModelPart part, PoseStack poseStack, RenderType renderType, int light, int overlay,
                TextureAtlasSprite sprite, boolean sheeted, boolean foil, int tint, ModelFeatureRenderer.CrumblingOverlay crumbling, int outline) {
            Texture texture = texture(renderType, sprite);
            if (texture == null) return;
            vertices.clear();
            part.render(poseStack, sprite == null ? vertices : sprite.wrap(vertices), light, overlay, tint);
            addAll(texture);
        }

        @Override
        public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, SubmitNodeCollector.CustomGeometryRenderer renderer) {
            // No sprite is given here, so the texture must come from the render type's sampler
            // name or the draw is dropped.
            Texture texture = texture(renderType, null);
            if (texture == null) return;
            vertices.clear();
            renderer.render(poseStack.last(), vertices);
            addAll(texture);
        }

        // The remaining submissions are not recorded.
        public void submitShadow(PoseStack poseStack, float radius, List<EntityRenderState.ShadowPiece> pieces) {}

        public void submitNameTag(PoseStack poseStack, Vec3 position, int offset, Component name,
                boolean seeThrough, int light, double distance, CameraRenderState camera) {}

        public void submitText(PoseStack poseStack, float x, float y, FormattedCharSequence text, boolean shadow,
                Font.DisplayMode mode, int light, int color, int background, int outline) {}

        @Override
        public void submitFlame(PoseStack poseStack, EntityRenderState entity, Quaternionf rotation) {}

        public void submitLeash(PoseStack poseStack, EntityRenderState.LeashState leash) {}

        @Override
        public void submitBlock(PoseStack poseStack, BlockState block, int light, int overlay, int outline) {}

        public void submitMovingBlock(PoseStack poseStack, MovingBlockRenderState block) {}

        public void submitBlockModel(PoseStack poseStack, RenderType renderType, BlockStateModel model,
                float r, float g, float b, int light, int overlay, int outline) {}

        public void submitParticleGroup(SubmitNodeCollector.ParticleGroupRenderer group) {}

        /** The sprite's atlas when the draw carries a sprite, else the render type's sampled texture; null when the draw is not quads or nothing resolves. */
        private Texture texture(RenderType type, TextureAtlasSprite sprite) {
            // Non-quad draws return null, which makes the submit methods skip the draw entirely.
            if (type.mode() != VertexFormat.Mode.QUADS) return null;
            Identifier id = sprite != null ? sprite.atlasLocation() : HeldModelCapture.sampled(type);
            return id == null ? null : texture(id);
        }

        private Texture texture(Identifier id) {
            // Contains, not get: an unusable texture stays cached as null.
            if (textures.containsKey(id)) return textures.get(id);
            Texture texture = null;
            try {
                // The texture may be missing or already released.
                GpuTexture gpu = minecraft.getTextureManager().getTexture(id).getTexture();
                // Width and height are those of mip level 0.
                int width = gpu.getWidth(0);
                int height = gpu.getHeight(0);
                // A texture with a zero or negative size stays null and is cached as such.
                if (width > 0 && height > 0) texture = new Texture(new TexKey(id.toString()), width, height);
            } catch (RuntimeException ignored) {
                // Unusable texture; cached as null below.
            }
            textures.put(id, texture);
            return texture;
        }

        private void addAll(Texture texture) {
            // Whole quads only; leftover vertices are dropped.
            for (int first = 0; first + 4 <= vertices.count; first += 4) add(first, texture);
        }

        private void add(int first, Texture texture) {
            if (texture == null) return; // nothing to sample
            Vertices v = vertices;
            // Fresh arrays per quad, because the vertex buffers are overwritten by the next draw.
            float[] corners = new float[12];
            float[] uv = new float[8];
            System.arraycopy(v.position, first * 3, corners, 0, 12);
            System.arraycopy(v.uv, first * 2, uv, 0, 8);
            // Prefer the emitted normals, summed over the four corners.
            float nx = 0;
            float ny = 0;
            float nz = 0;
            for (int k = first; k < first + 4; k++) {
                nx += v.normal[k * 3];
                ny += v.normal[k * 3 + 1];
                nz += v.normal[k * 3 + 2];
            }
            // The threshold applies to the squared length, so normals that sum to nearly zero
            // count as absent.
            if (nx * nx + ny * ny + nz * nz < 1e-12F) {
                // No emitted normal: derive one from the diagonals, and skip degenerate faces.
                float ax = corners[6] - corners[0];
                float ay = corners[7] - corners[1];
                float az = corners[8] - corners[2];
                float bx = corners[9] - corners[3];
                float by = corners[10] - corners[4];
                float bz = corners[11] - corners[5];
                nx = ay * bz - az * by;
                ny = az * bx - ax * bz;
                nz = ax * by - ay * bx;
                if (nx * nx + ny * ny + nz * nz < 1e-12F) return;
            }
            // The quad takes the color of its first vertex only.
            quads.add(new HeldModel.Quad(texture.key(), texture.width(), texture.height(),
                    corners, uv, new float[] {nx, ny, nz}, v.color[first]));
        }

    }

    /** Collects position, uv, normal and color of each vertex; other elements are ignored. */
    private static final class Vertices implements VertexConsumer {
        /**
         * Default color of each new vertex until a setColor call replaces it.
         */
        private static final int WHITE = 0xFFFFFFFF;

        /**
         * Capacity starts at 64 vertices; each array is sized by its per-vertex stride.
         */
        float[] position = new float[64 * 3];
        float[] uv = new float[64 * 2];
        float[] normal = new float[64 * 3];
        int[] color = new int[64];
        int count;

        void clear() {
            count = 0;
        }

        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            // The color array's length is the vertex capacity; when full, all four arrays double
            // together, for example 64 to 128 vertices.
            if (count == color.length) {
                int grown = count * 2;
                position = Arrays.copyOf(position, grown * 3);
                uv = Arrays.copyOf(uv, grown * 2);
                normal = Arrays.copyOf(normal, grown * 3);
                color = Arrays.copyOf(color, grown);
            }
            int i = count++;
            position[i * 3] = x;
            position[i * 3 + 1] = y;
            position[i * 3 + 2] = z;
            // Reset the other elements so values never carry over from an earlier vertex.
            uv[i * 2] = 0;
            uv[i * 2 + 1] = 0;
            normal[i * 3] = 0;
            normal[i * 3 + 1] = 0;
            normal[i * 3 + 2] = 0;
            color[i] = WHITE;
            return this;
        }

        @Override
        public VertexConsumer setColor(int r, int g, int b, int a) {
            // Each channel is masked to eight bits and packed as ARGB: r=255, g=128, b=0, a=255
            // gives 0xFFFF8000.
            return setColor(((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF));
        }

        @Override
        public VertexConsumer setColor(int argb) {
            // Attribute setters write to the most recently added vertex; a call before any vertex
            // is ignored.
            if (count > 0) color[count - 1] = argb;
            return this;
        }

        @Override
        public VertexConsumer setUv(float u, float v) {
            if (count > 0) {
                uv[(count - 1) * 2] = u;
                uv[(count - 1) * 2 + 1] = v;
            }
            return this;
        }

        /**
         * Overlay and light coordinates are not recorded.
         */
        @Override
        public VertexConsumer setUv1(int u, int v) {
            return this;
        }

        @Override
        public VertexConsumer setUv2(int u, int v) {
            return this;
        }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            if (count > 0) {
                int i = (count - 1) * 3;
                normal[i] = x;
                normal[i + 1] = y;
                normal[i + 2] = z;
            }
            return this;
        }

        @Override
        public VertexConsumer setLineWidth(float width) {
            return this;
        }
    }
}
