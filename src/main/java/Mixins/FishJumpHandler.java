/*
 * Runs at the head of method_6007 on the mixed-in entity, counting calls; when fishJump is on it
 * invokes the jump every 140 calls and spawns a particle on each call while the entity is out of
 * water.
 */
package Mixins;

import ServerConfig.EnhancedCatsConfig;

import net.minecraft.class_1422;
import net.minecraft.class_2398;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1422.class)
public abstract class FishJumpHandler {

    @Unique
    int tick = 0;

    @Inject(method = "method_6007", at = @At("HEAD"))
    private void onTick(CallbackInfo callbackInfo) {
        class_1422 fish = ((class_1422) (Object) this);

        tick++;
        // The counter keeps rising while fishJump is off, so re-enabling it fires on the next
        // call; with it on, jumps come at calls 140, 280 and so on.
        if (tick >= 140 && EnhancedCatsConfig.INSTANCE.fishJump) {
            // Trigger the fish jump action
            fish.method_6043();

            tick = 0;
        }
        if (!fish.method_5799() && EnhancedCatsConfig.INSTANCE.fishJump) {
            // Spawn a particle at the fish while it is out of water
            fish.method_73183().method_8406(
                    class_2398.field_18306,
                    fish.method_23317(),
                    fish.method_23318(),
                    fish.method_23321(),
                    0.0, -1.0, 0.0
            );
        }
    }
}
