/*
 * When the cat passes method_6181, is not method_6113, method_5681 or pathing, and its owner is
 * within 2.0, it halts and calls method_16088(true). Every 20 method_6268 calls it emits one
 * particle, and if the mood system is on it raises the mood score through CatStatesSync. It
 * continues while the owner passes method_43259 with 2.0 and 2.0 and the switch is on. On stop it
 * calls method_16088 and method_24346 with false.
 */
package VelsaVel.TamedSpecific;

import Interfaces.CatStatesSync;

import ServerConfig.EnhancedCatsConfig;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class LayDownOnOwnerLegGoal extends class_1352 {
    private final class_1451 cat;
    private class_1657 owner;

    private final CatStatesSync moodAccessor;

    private int particleTick = 0;

    public LayDownOnOwnerLegGoal(class_1451 c){
        this.cat = c;
        this.moodAccessor = (CatStatesSync) c;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // The owner read here is kept and reused by method_6269 and method_6266 without being read
        // again.
        this.owner = (class_1657) this.cat.method_35057();
        //allow cat to lay down only if it is tamed, not sleeping, not swimming and has no path
        if (this.cat.method_6113()
            || this.cat.method_5942().method_23966()
            || !this.cat.method_6181()
            || this.cat.method_5681()
            || !EnhancedCatsConfig.INSTANCE.layOnOwnerLeg
        ) return false;

        if(this.owner != null) {
            // The distance test is made from the owner's side.
            return this.owner.method_24516(this.cat, 2.0);
        }
        return false;
    }

    @Override
    public void method_6269() {
        if(this.owner != null) {
            this.cat.method_5942().method_6340();
            this.cat.method_16088(true);
        }
    }

    @Override
    public void method_6268() {
        particleTick ++;
        // particleTick is not reset in method_6269, so the first effect of a new session can come
        // before 20 calls.
        if (particleTick >= 20) {
            class_3218 serverWorld = (class_3218) this.cat.method_73183();
            serverWorld.method_65096(class_2398.field_11201,
                    this.cat.method_23317(),
                    this.cat.method_23318() + 0.5,
                    this.cat.method_23321(),
                    1,
                    0.0, 0.3, 0.0, 0.3);
            // At or below 1.0 the mood gains 0.008 per effect, so from 0.5 it takes 63 effects
            // (1260 calls) to pass 1.0. Above 1.0 each effect adds 5.3.
            if (moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() <= 1.0F && EnhancedCatsConfig.INSTANCE.enableMoodSystem) {
                moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(
                        moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() + 0.008F);

            } else if (EnhancedCatsConfig.INSTANCE.enableMoodSystem){
                moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(
                    moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() + 5.3F);
            }
            particleTick = 0;
        }
    }

    @Override
    public boolean method_6266() {
        return this.owner.method_43259(this.cat, 2.0,2.0) && EnhancedCatsConfig.INSTANCE.layOnOwnerLeg;
    }

    @Override
    public void method_6270() {
        this.cat.method_16088(false);
        this.cat.method_24346(false);
    }
}
