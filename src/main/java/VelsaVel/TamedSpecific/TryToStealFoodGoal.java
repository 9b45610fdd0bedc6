/*
 * A tamed cat whose owner holds fish nearby walks up and eats one from the owner's hand. The start
 * check filters on the cat's state and the stealFood flag, counts down the cooldown, then picks up
 * the owner and tests the hand. Start paths to the owner, and tick either follows or eats. The
 * goal ends at the first continue check after eating, or once the fish, the owner or the flag is
 * gone, and stop clears the owner and restarts the cooldown.
 */
package VelsaVel.TamedSpecific;

import Interfaces.CatStatesSync;

import ServerConfig.EnhancedCatsConfig;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

public class TryToStealFoodGoal extends class_1352 {
    private final class_1451 cat;
    private final CatStatesSync moodAccessor;
    /**
     * Null when the cat has no owner or the owner is not a player, which makes ownerHoldsFish
     * return false.
     */
    private class_1657 owner;
    /**
     * Set after the single bite, so one run eats at most one fish even from a full stack.
     */
    private boolean ate;
    private int cooldownTicks;
    private void resetCooldown() {
        // Cooldown is 20 * (20 + 0..5), so 400 to 500 ticks.
        cooldownTicks = 20 * (20 + this.cat.method_59922().method_43048(6));
    }

    /**
     * The cooldown starts at zero, so the first passing poll may already start the goal.
     */
    public TryToStealFoodGoal(class_1451 cat) {
        this.cat = cat;
        this.moodAccessor = (CatStatesSync) cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_4134.field_18406));
    }

    private boolean ownerHoldsFish() {
        // Cod or salmon in the main hand, with the owner within 8 blocks (method_5858 is squared).
        if (owner == null || !owner.method_5805() || cat.method_5858(owner) > 64.0) return false;
        class_1799 stack = owner.method_6047();
        return stack.method_31574(class_1802.field_8429) || stack.method_31574(class_1802.field_8209);
    }

    @Override
    public boolean method_6264() {
        if (!cat.method_6181() || cat.method_6113() || cat.method_24345() || cat.method_6172() || cat.method_16086()
                || !EnhancedCatsConfig.INSTANCE.stealFood) return false;
        if (cooldownTicks > 0) {
            --cooldownTicks;
            return false;
        }
        owner = cat.method_35057() instanceof class_1657 player ? player : null;
        return ownerHoldsFish();
    }

    @Override
    public void method_6269() {
        ate = false;
        cat.method_5942().method_6335(owner, 1.1);
    }

    @Override
    public void method_6268() {
        cat.method_5988().method_6226(owner, 10.0f, 10.0f);
        // 4.0 is 2 blocks squared. While the cat is farther away, the path is renewed every tick
        // so it keeps up with a moving owner.
        if (cat.method_5858(owner) > 4.0) {
            cat.method_5942().method_6335(owner, 1.1);
            return;
        }
        // Within 2 blocks: one fish taken from the stack and eaten, as feedfishtocat feeds.
        cat.method_5942().method_6340();
        owner.method_6047().method_7934(1);
        cat.method_6025(2.0f);
        cat.method_5783(class_3417.field_16439, 1.0f, 1.0f);
        ((class_3218) cat.method_73183()).method_65096(class_2398.field_11201,
                cat.method_23317(),
                cat.method_23318() + 0.5,
                cat.method_23321(),
                3, 0.3, 0.3, 0.3, 0.1);
        if (EnhancedCatsConfig.INSTANCE.enableMoodSystem) {
            // Adds 6.7 with no cap here; the tests expect the cat itself to hold the score at 200.
            moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() + 6.7f);
        }
        ate = true;
    }

    @Override
    public boolean method_6266() {
        return !ate && ownerHoldsFish() && EnhancedCatsConfig.INSTANCE.stealFood;
    }

    @Override
    public void method_6270() {
        owner = null;
        cat.method_5942().method_6340();
        resetCooldown();
    }
}
