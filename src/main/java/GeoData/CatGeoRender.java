/*
 * Draws class_1451 entities with the GeckoLib cat model. Each frame,
 * extractLivingEntityRenderState copies the cat's state into render-state data tickets and into
 * instance fields. adjustModelBonesForRender and scaleModelForRender then read those tickets, plus
 * the delta and catEntity fields, to hide the collar parts, scale the body and head, turn the head
 * and size and rotate the whole model. The same tickets feed GeoCatEntity's animation controller
 * and the CollarLayer added in the constructor. The fields are overwritten on every extract, so
 * they hold whichever cat was extracted last.
 */
package GeoData;

import Interfaces.CatStatesSync;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_10442;
import net.minecraft.class_1309;
import net.minecraft.class_1451;
import net.minecraft.class_1937;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import org.jspecify.annotations.NonNull;

import software.bernie.geckolib.renderer.GeoReplacedEntityRenderer;
import software.bernie.geckolib.renderer.base.BoneSnapshots;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.RenderPassInfo;

@Environment(EnvType.CLIENT)
public class CatGeoRender<R extends class_10042 & GeoRenderState>
        extends GeoReplacedEntityRenderer<GeoCatEntity, class_1451, @NonNull R> {

    private String variant = "cat";
    private Boolean sitting = false;
    private Boolean sleeping = false;
    private Boolean loafing = false;
    private float fatness = 1f;
    /**
     * t is shared by every cat this renderer draws and grows by 0.1 on each bone pass; only the
     * body's breathing reads it.
     */
    private float t = 0f;
    private float speed = 0f;
    private boolean attacking = false;
    private int color;
    private boolean isTamed = false;
    private class_1937 world;
    private class_1451 catEntity;
    /**
     * Partial tick saved by extractLivingEntityRenderState and reused by the yaw and pitch
     * interpolation in the later passes.
     */
    private float delta;
    private boolean biscuits = false;
    private GeoRenderState lastRenderState;
    private BoneSnapshots boneSnapshots;
    private boolean isCollar = false;
    private int timeToGrow = 0;

    public CatGeoRender(class_5617.class_5618 context) {
        // This one GeoCatEntity instance serves every entity this renderer draws, so per-cat
        // differences reach the model only through render-state data.
        super(context, new CatGeoModel(), new GeoCatEntity());
        withRenderLayer(new CollarLayer<>(this));

    }

    public void adjustModelBonesForRender(@NonNull RenderPassInfo<@NonNull R> renderPassInfo,
                                          BoneSnapshots snapshots) {
        // Without CAT data the pass touches no bone at all, so the collar and medal also keep
        // their default visibility.
        if (renderPassInfo.renderState().getGeckolibData(GeoCatEntity.CAT) == null)
            return;

        boneSnapshots = snapshots;
        // Cats for which method_6109 is true start from a head scale of 0.7, all others from 1.0.
        float baseScale = Objects.requireNonNull(renderPassInfo.renderState().getGeckolibData(GeoCatEntity.CAT)).method_6109() ? 0.7f : 1.0f;
        t += 0.1f;

         snapshots.get("collar")
            .ifPresent(collar -> {
                // Boolean.FALSE.equals hides the part only when TAMED is explicitly false; a
                // missing TAMED entry leaves it visible.
                collar.skipRender(Boolean.FALSE.equals(renderPassInfo.renderState().getGeckolibData(GeoCatEntity.TAMED))); //not tamed
            });

        snapshots.get("medal")
                .ifPresent(medal -> {
                    medal.skipRender(Boolean.FALSE.equals(renderPassInfo.renderState().getGeckolibData(GeoCatEntity.TAMED))); //not tamed
                });

        snapshots.get("body")
                .ifPresent(body -> {
                    if (renderPassInfo.renderState().getGeckolibData(GeoCatEntity.CAT) == null)
                        return;

                    float speed = 0.05f;
                    // The local speed shadows the field and sets how fast t moves the breath.
                    // Amplitude grows with fatness: at FATNESS 1.0 it is 0.02, at 1.5 it is 0.02 +
                    // 0.5 × 0.03 = 0.035. FATNESS is unboxed here, so it has to be present
                    // alongside CAT.
                    float amplitude = 0.02f + (renderPassInfo.renderState().getGeckolibData(GeoCatEntity.FATNESS) - 1f) * 0.03f;
                    float breath = class_3532.method_15374(t * speed) * amplitude;
                    // Only the X scale changes, so fatness widens the body, and the breath term
                    // moves the width slightly around the FATNESS value.
                    body.setScaleX(renderPassInfo.renderState().getGeckolibData(GeoCatEntity.FATNESS) + breath);
                });

        snapshots.get("head")
                .ifPresent(head -> {
                    if (renderPassInfo.renderState().getGeckolibData(GeoCatEntity.CAT) == null)
                        return;

                    // Yaw (горизонталь)
                    float bodyYaw = class_3532.method_17821(delta,
                            Objects.requireNonNull(renderPassInfo.renderState().getGeckolibData(GeoCatEntity.CAT)).field_6220,
                            Objects.requireNonNull(renderPassInfo.renderState().getGeckolibData(GeoCatEntity.CAT)).field_6283);

                    class_1451 cat = renderPassInfo.renderState().getGeckolibData(GeoCatEntity.CAT);
                    // Each head axis gets baseScale plus 5% of fatness. For example, an adult at
                    // fatness 1.2 gets 1.0 + 0.06 = 1.06, and a child gets 0.7 + 0.06 = 0.76.
                    head.setScaleX(baseScale + renderPassInfo.renderState().getGeckolibData(GeoCatEntity.FATNESS) * 0.05f);
                    head.setScaleY(baseScale + renderPassInfo.renderState().getGeckolibData(GeoCatEntity.FATNESS) * 0.05f);
                    head.setScaleZ(baseScale + renderPassInfo.renderState().getGeckolibData(GeoCatEntity.FATNESS) * 0.05f);

                    float headYaw = class_3532.method_17821(delta, cat.field_6259, cat.field_6241);
                    // Head yaw is made relative to the interpolated body yaw because
                    // scaleModelForRender already turns the whole model by body yaw.
                    float netHeadYaw = headYaw - bodyYaw;
                    netHeadYaw = class_3532.method_15393(netHeadYaw);

                    // Pitch (вертикаль)
                    float headPitch = class_3532.method_16439(delta, cat.field_6004, cat.method_36455());

                    // The angles are in degrees; multiplying by 0.017453292 converts them to
                    // radians, and both are negated before being set on the bone.
                    head.setRotY(-netHeadYaw * 0.017453292F);
                    head.setRotX(-headPitch * 0.017453292F);
                });

    }

    @Override
    protected void extractLivingEntityRenderState(@NonNull class_1309 entity, @NonNull class_10042 renderState, float partialTick, @NonNull class_10442 itemModelResolver) {
        class_1451 cat = (class_1451) entity;

        // These angles go to GeoCatEntity's static setHeadRotations, so they always belong to the
        // most recently extracted cat; the head bone pass computes its own angles instead.
        float headYaw = class_3532.method_17821(partialTick, cat.field_6259, cat.field_6241);
        float bodyYaw = class_3532.method_17821(partialTick, cat.field_6220, cat.field_6283);
        float netHeadYaw = headYaw - bodyYaw;

        float headPitch = class_3532.method_16439(partialTick, cat.field_6004, cat.method_36455());

        GeoCatEntity.setHeadRotations(netHeadYaw, headPitch);

        // Each cast to CatStatesSync throws ClassCastException if the entity does not implement
        // that interface.
        loafing = ((CatStatesSync) cat).enhancedCats$getLoafing();
        renderState.addGeckolibData(GeoCatEntity.LOAFING, loafing);

        fatness = ((CatStatesSync) cat).enhancedCats$getFatness();
        renderState.addGeckolibData(GeoCatEntity.FATNESS, fatness);

        sitting = cat.method_6172();
        renderState.addGeckolibData(GeoCatEntity.SITTING, sitting);

        sleeping = cat.method_16086();
        renderState.addGeckolibData(GeoCatEntity.SLEEPING, sleeping);

        // The namespace is stripped, so a variant from any namespace names its texture by path.
        variant = cat.method_47843().method_55840().replaceFirst("^[^:]*:", "");
        renderState.addGeckolibData(GeoCatEntity.VARIANT, variant);

        // Velocity length times 25 becomes the walking animation speed in GeoCatEntity. For
        // example, a length of 0.04 gives 1.0.
        speed = (float) cat.method_18798().method_1033() * 25f;
        renderState.addGeckolibData(GeoCatEntity.SPEED, speed);

        attacking = ((CatStatesSync) cat).ec$isAttacking();
        renderState.addGeckolibData(GeoCatEntity.ATTACKING, attacking);

        color = cat.method_16096().method_16357();
        renderState.addGeckolibData(GeoCatEntity.COLLAR_COLOR, color);

        isTamed = cat.method_6181();
        renderState.addGeckolibData(GeoCatEntity.TAMED, isTamed);

        world = cat.method_73183();
        catEntity = cat;
        // The entity itself is stored in the render state so the bone pass, the scale pass and the
        // animation controller can read its live fields.
        renderState.addGeckolibData(GeoCatEntity.CAT, catEntity);

        // The partial tick is kept only in a field, not in a ticket, so the later passes use the
        // value from the last extract.
        delta = partialTick;

        biscuits = ((CatStatesSync) cat).ec$isMakingBiscuits();
        renderState.addGeckolibData(GeoCatEntity.BISCUITS, biscuits);

        lastRenderState = renderState;
        // This field is not read by the scale pass, which fetches the time to grow again from the
        // entity held in the CAT ticket.
        timeToGrow = ((CatStatesSync) cat).enhancedCats$getTimeToGrow();
    }

    @Override
    public void scaleModelForRender(RenderPassInfo<R> renderPassInfo, float widthScale, float heightScale) {
        class_4587 poseStack = renderPassInfo.poseStack();
        // catEntity stays null until the first extract, and until then the model is neither
        // rotated nor scaled here.
        if (catEntity != null) {
            float baseScale = 1f;

            float bodyYaw = class_3532.method_17821(delta, Objects.requireNonNull(renderPassInfo.renderState().getGeckolibData(GeoCatEntity.CAT)).field_6220, Objects.requireNonNull(renderPassInfo.renderState().getGeckolibData(GeoCatEntity.CAT)).field_6283);

            if (Objects.requireNonNull(renderPassInfo.renderState().getGeckolibData(GeoCatEntity.CAT)).method_6109()) {
                int ageTicks = ((CatStatesSync) Objects.requireNonNull(renderPassInfo.renderState().getGeckolibData(GeoCatEntity.CAT))).enhancedCats$getTimeToGrow();
                // For a child whose time to grow is -1, the method returns before the pose stack
                // is rotated or scaled.
                if (ageTicks == -1) return;

                // Math.abs makes the sign irrelevant. For example, -12000 gives 1 − 12000/24000 =
                // 0.5, and -24000 gives 0. The result is passed to method_15363 with bounds 0.2
                // and 1, then to method_16439 with 0.25 and 1 to get baseScale.
                float progress = 1.0f - Math.abs(ageTicks) / 24000f;
                progress = class_3532.method_15363(progress, 0.2f, 1f);

                baseScale = class_3532.method_16439(progress, 0.25f, 1f);
            }

            // The rotation by negative body yaw is applied before scaling, and adults keep
            // baseScale 1.
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(-bodyYaw));
            poseStack.method_22905(baseScale, baseScale, baseScale);
        }
    }
}
