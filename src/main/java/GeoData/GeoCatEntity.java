/*
 * This is the GeckoLib animatable that stands in for entities of type class_1299.field_16281. It
 * also defines the data tickets through which CatGeoRender passes per-cat state to the model, the
 * collar layer and the animation controller. Its one controller picks an animation each time it
 * runs, checking the tickets in a fixed priority order. Head rotation is kept in static fields, so
 * all instances share one pair of values set by the renderer.
 */
package GeoData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;
import net.minecraft.class_1451;

import org.jspecify.annotations.NonNull;

import software.bernie.geckolib.animatable.GeoReplacedEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.util.GeckoLibUtil;

@Environment(EnvType.CLIENT)
public class GeoCatEntity implements GeoReplacedEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * These fields are static, so every instance shares them and the last call to setHeadRotations
     * wins.
     */
    private static float headYaw;
    private static float headPitch;

    /**
     * CatGeoRender.extractLivingEntityRenderState fills every ticket below on each extract. The
     * Boolean tickets are tested with Boolean.TRUE or Boolean.FALSE.equals, so an absent value
     * takes the non-matching branch.
     */
    public static final DataTicket<String> VARIANT = DataTicket.create("variant", String.class);
    public static final DataTicket<Boolean> SITTING = DataTicket.create("sitting", Boolean.class);
    public static final DataTicket<Boolean> SLEEPING = DataTicket.create("sleeping", Boolean.class);
    public static final DataTicket<Boolean> LOAFING = DataTicket.create("loafing", Boolean.class);
    public static final DataTicket<Float> FATNESS = DataTicket.create("fatness", Float.class);
    public static final DataTicket<Float> SPEED = DataTicket.create("speed", Float.class);
    public static final DataTicket<Boolean> ATTACKING = DataTicket.create("attacking", Boolean.class);
    public static final DataTicket<Integer> COLLAR_COLOR = DataTicket.create("collar_color", Integer.class);
    public static final DataTicket<Boolean> TAMED = DataTicket.create("tamed", Boolean.class);
    public static final DataTicket<Boolean> BISCUITS = DataTicket.create("biscuits", Boolean.class);
    public static final DataTicket<class_1451> CAT = DataTicket.create("cat", class_1451.class);

    @Override
    public @NonNull class_1299<?> getReplacingEntityType() {
        // This is the same entity type that GeoInit registers CatGeoRender for.
        return class_1299.field_16281;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The priority order is: attacking, then biscuits, then sleeping, sitting and loafing,
        // then walking, with idle last. A cat flagged both sleeping and sitting therefore plays
        // the sleeping pose.
        controllers.add(new AnimationController<>("main_controller", 5, state -> {
            if (Boolean.TRUE.equals(state.getData(ATTACKING))) {
                state.setControllerSpeed(2);
                return state.setAndContinue(RawAnimation.begin().thenLoop("misc.attack_right"));
            }
            if (Boolean.TRUE.equals(state.getData(BISCUITS))) {
                // Each time the controller runs in this state, the speed comes from
                // method_39332(1, 3) on the CAT entity's method_59922. This requires the CAT
                // ticket to be present.
                state.setControllerSpeed(state.getData(CAT).method_59922().method_39332(1, 3));
                return state.setAndContinue(RawAnimation.begin().thenLoop("misc.biscuits"));
            }
            // Resetting the speed to 1 here keeps the speed from attack or biscuits frames from
            // carrying into the held poses or idle.
            state.setControllerSpeed(1);
            if (Boolean.TRUE.equals(state.getData(SLEEPING))) {
                // thenPlayAndHold keeps the last frame for as long as the state lasts, while
                // attack, biscuits, walking and idle loop.
                return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("misc.sleeping"));
            }
            if (Boolean.TRUE.equals(state.getData(SITTING))) {
                return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("misc.sitting"));
            }
            if (Boolean.TRUE.equals(state.getData(LOAFING))) {
                return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("misc.loafing"));
            }
            if (state.isMoving()) {
                // The walking speed follows the SPEED ticket, which is velocity length × 25. For
                // example, a length of 0.02 plays the walk at half speed.
                state.setControllerSpeed(state.getData(SPEED));
                return state.setAndContinue(RawAnimation.begin().thenLoop("misc.walking"));
            }
            return state.setAndContinue(RawAnimation.begin().thenLoop("misc.idle"));
        }));
    }

    @Override
    public @NonNull AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public static void setHeadRotations(float yaw, float pitch) {
        headYaw = yaw;
        headPitch = pitch;
    }

    public static float getHeadYaw() {
        return headYaw;
    }
    public static float getHeadPitch() {
        return headPitch;
    }

}
