// Stand-in for GeckoLib's GeoReplacedEntityRenderer: runs the render pipeline and records it instead of drawing.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.*;
import org.joml.Vector3f;
import software.bernie.geckolib.animatable.GeoReplacedEntity;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.cache.model.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.*;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Fills a fresh render state with only a moving flag, runs each controller's handler once,
 * rebuilds the bones and hands each visible bone to the layers' per-bone renders; the model's own
 * cubes are never drawn, unlike GeckoLib.
 */
public class GeoReplacedEntityRenderer<T extends GeoReplacedEntity, E extends class_1309, R extends class_10042 & GeoRenderState>
        extends class_897<E, R> implements GeoRenderer {
    private final GeoModel<T> model;
    private final T animatable;
    private final List<GeoRenderLayer<T, E, ?>> layers = new ArrayList<>();

    public GeoReplacedEntityRenderer(class_5617.class_5618 context, GeoModel<T> model, T animatable) {
        this.model = model;
        this.animatable = animatable;
    }

    public GeoReplacedEntityRenderer<T, E, R> withRenderLayer(GeoRenderLayer<T, E, R> layer) {
        layers.add(layer);
        return this;
    }

    protected void extractLivingEntityRenderState(class_1309 entity, class_10042 renderState, float partialTick, class_10442 itemModelResolver) {
    }

    public void scaleModelForRender(RenderPassInfo<R> renderPassInfo, float widthScale, float heightScale) {
    }

    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {
    }

    // Host: what one render drew: texture, each controller's animation and speed, bones, pose scale, layer draws.
    public record Result(class_2960 texture, Map<String, String> animations, Map<String, Float> speeds,
                         Map<String, GeoBone> bones, Vector3f scale, List<PerBoneRender.Draw> draws) {}

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Result render(class_1297 entity, float partialTick) {
        R state = (R) new class_10042();
        class_243 v = entity.method_18798();
        state.addGeckolibData(AnimationController.State.MOVING, Math.hypot(v.field_1352, v.field_1350) > 1.0E-3);
        // The empty hook leaves the state to an override, where the game fills position and
        // rotation from the entity.
        extractLivingEntityRenderState((class_1309) entity, state, partialTick, new class_10442());
        Map<String, String> animations = new LinkedHashMap<>();
        Map<String, Float> speeds = new LinkedHashMap<>();
        for (AnimationController<?> c : animatable.getAnimatableInstanceCache().getManager().controllers) {
            c.run(state);
            animations.put(c.name, c.animation == null ? null : c.animation.stages.getLast());
            speeds.put(c.name, c.speed);
        }
        Map<String, GeoBone> bones = model.loadBones(model.getModelResource(state), model.getAnimationResource(animatable));
        // Light and overlay are fixed numbers here, not taken from the world.
        RenderPassInfo<R> info = new RenderPassInfo<>(state, new class_4587(), model, 0xF000F0, 0xA0000);
        adjustModelBonesForRender(info, new BoneSnapshots(bones));
        scaleModelForRender(info, 1, 1);
        PerBoneRender.Tasks tasks = new PerBoneRender.Tasks();
        BiConsumer<GeoBone, PerBoneRender<R>> perBone = (bone, r) -> {
            if (!bone.hidden) r.render(info, bone, tasks);
        };
        for (GeoRenderLayer layer : layers) layer.addPerBoneRender(info, perBone);
        return new Result(model.getTextureResource(state), animations, speeds, bones,
                info.poseStack().method_23760().method_23761().getScale(new Vector3f()), tasks.draws);
    }
}
