/*
 * Tamed idle cats in a good mood knead while makeBiscuits is on. The base class sets and clears
 * the kneading flag through CatStatesSync and times the spell, while this class adds only its
 * entry checks and the periodic effects.
 */
package VelsaVel.TamedSpecific;

import Interfaces.CatStatesSync;

import ServerConfig.EnhancedCatsConfig;

import VelsaVel.IdlePoseGoal;

import net.minecraft.class_1451;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

public class MakeBiscuitsGoal extends IdlePoseGoal {
    /**
     * This counter is not reset on start, so it carries over between spells and the first effect
     * of a spell can come before 20 ticks have passed.
     */
    private int kneadTick;

    public MakeBiscuitsGoal(class_1451 cat) {
        super(cat, true, () -> EnhancedCatsConfig.INSTANCE.makeBiscuits, ((CatStatesSync) cat)::ec$setMakingBiscuits);
    }

    @Override
    protected boolean idle() {
        // Needs a mood score of at least 100, the PlayWithItemsGoal threshold.
        return super.idle() && !cat.method_6172() && !cat.method_16086()
                && ((CatStatesSync) cat).cats_overhaul_template_1_20_1$getMoodScore() >= 100.0f;
    }

    @Override
    public void method_6268() {
        // A purr and hearts every 20 ticks while kneading.
        if (++kneadTick % 20 == 0) {
            // The cast to class_3218 holds only on the server world, and one particle spawns half
            // a block above the cat's position.
            cat.method_5783(class_3417.field_14741, 1.0f, 1.0f);
            ((class_3218) cat.method_73183()).method_65096(class_2398.field_11201,
                    cat.method_23317(),
                    cat.method_23318() + 0.5,
                    cat.method_23321(),
                    1, 0.0, 0.3, 0.0, 0.3);
        }
    }
}
