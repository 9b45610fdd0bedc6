/*
 * A tamed cat that is idle in the listed ways walks to a flower pot within 6 blocks and knocks it
 * down. The start check applies the state and config tests, counts down the cooldown, then
 * searches outward from the cat and stores the first pot found. Start paths there and draws a time
 * limit, and tick turns the cat's look to the pot and breaks it once close. A cleared target, a
 * vanished pot, a spent limit or the flag turned off ends the goal, and stop then restarts the
 * cooldown.
 */
package VelsaVel.TamedSpecific;

import ServerConfig.EnhancedCatsConfig;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_2338;
import net.minecraft.class_2362;

public class SwatFlowerPotsGoal extends class_1352 {
    private final class_1451 cat;
    /**
     * Written only by the start check and reset to null after a swat and on stop; tick checks it
     * for null first.
     */
    private class_2338 targetPos;
    private int intervalTicks;
    private int cooldownTicks;
    private void resetCooldown() {
        // Cooldown is 20 * (30 + 0..5), so 600 to 700 ticks. Interval below is 200 to 300 ticks.
        cooldownTicks = 20 * (30 + this.cat.method_59922().method_43048(6));
    }

    /**
     * The constructor leaves cooldownTicks at zero, so the first passing poll searches at once.
     */
    public SwatFlowerPotsGoal(class_1451 cat) {
        this.cat = cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_4134.field_18406));
    }

    private boolean isPot(class_2338 pos) {
        // Empty and potted pots share the flower-pot block class.
        return cat.method_73183().method_8320(pos).method_26204() instanceof class_2362;
    }

    @Override
    public boolean method_6264() {
        if (!cat.method_6181() || cat.method_6113() || cat.method_24345() || cat.method_6172() || cat.method_16086()
                || cat.method_5942().method_23966() || !EnhancedCatsConfig.INSTANCE.swatFlowerPots) return false;
        if (cooldownTicks > 0) {
            --cooldownTicks;
            return false;
        }
        for (class_2338 pos : class_2338.method_25996(cat.method_24515(), 6, 6, 6)) {
            if (isPot(pos)) {
                // Kept as a copy because the outward search hands out one reused mutable position.
                targetPos = pos.method_10062();
                return true;
            }
        }
        return false;
    }

    @Override
    public void method_6269() {
        cat.method_5942().method_6337(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, 1.0);
        intervalTicks = 20 * (10 + this.cat.method_59922().method_43048(6));
    }

    @Override
    public void method_6268() {
        if (targetPos == null) return;
        cat.method_5988().method_20248(targetPos.method_10263() + 0.5, targetPos.method_10264() + 0.5, targetPos.method_10260() + 0.5);
        // method_19771 compares the squared distance with 1.5 squared, which is 2.25. An offset of
        // (1,0,1) gives 2 and counts, while (1,1,1) gives 3 and does not.
        if (cat.method_24515().method_19771(targetPos, 1.5)) {
            cat.method_5942().method_6340();
            cat.method_6104(class_1268.field_5808);
            // Drops the pot (and its plant) and plays the break sound.
            cat.method_73183().method_22352(targetPos, true);
            targetPos = null;
        }
    }

    @Override
    public boolean method_6266() {
        // Gives up when the interval runs out, e.g. for a pot it cannot reach.
        return targetPos != null && isPot(targetPos) && --intervalTicks > 0 && EnhancedCatsConfig.INSTANCE.swatFlowerPots;
    }

    @Override
    public void method_6270() {
        targetPos = null;
        cat.method_5942().method_6340();
        resetCooldown();
    }
}
