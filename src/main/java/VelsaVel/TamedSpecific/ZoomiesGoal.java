/*
 * A tamed, idle cat runs to random nearby spots for a short spell, then rests through a long
 * cooldown. Start draws the spell length and dashes once, and tick dashes again whenever the path
 * has ended. The spell ends when its ticks run out, the cat is ordered to sit or allowZoomies is
 * turned off, and stop then halts the path and restarts the cooldown.
 */
package VelsaVel.TamedSpecific;

import ServerConfig.EnhancedCatsConfig;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_2338;

public class ZoomiesGoal extends class_1352 {
    private final class_1451 cat;
    private int intervalTicks;
    private int cooldownTicks;
    private void resetCooldown() {
        // Cooldown is 20 * (60 + 0..5), so 1200 to 1300 ticks. Interval below is 100 to 200 ticks.
        cooldownTicks = 20 * (60 + this.cat.method_59922().method_43048(6));
    }

    public ZoomiesGoal(class_1451 cat) {
        this.cat = cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        // Set at construction, so a new cat needs at least 1200 passing polls before its first
        // run.
        resetCooldown();
    }

    @Override
    public boolean method_6264() {
        if (!cat.method_6181() || cat.method_6113() || cat.method_24345() || cat.method_6172() || cat.method_16086()
                || !EnhancedCatsConfig.INSTANCE.allowZoomies) return false;
        if (cooldownTicks > 0) {
            --cooldownTicks;
            return false;
        }
        return true;
    }

    @Override
    public void method_6269() {
        intervalTicks = 20 * (5 + this.cat.method_59922().method_43048(6));
        dash();
    }

    private void dash() {
        // Speed 2.0, well above the 1.0 to 1.3 of the other goals.
        class_2338 pos = cat.method_24515();
        // nextInt(17) minus 7.5 gives offsets from -7.5 to 8.5 on x and z. From block x 10, a draw
        // of 0 aims at 2.5 and a draw of 16 aims at 18.5.
        cat.method_5942().method_6337(pos.method_10263() + cat.method_59922().method_43048(17) - 7.5,
                pos.method_10264(),
                pos.method_10260() + cat.method_59922().method_43048(17) - 7.5, 2.0);
    }

    @Override
    public void method_6268() {
        // A new spot each time the path ends.
        if (!cat.method_5942().method_23966()) dash();
    }

    @Override
    public boolean method_6266() {
        return --intervalTicks > 0 && !cat.method_24345() && EnhancedCatsConfig.INSTANCE.allowZoomies;
    }

    @Override
    public void method_6270() {
        cat.method_5942().method_6340();
        resetCooldown();
    }
}
