package VelsaVel;

import java.util.EnumSet;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.class_1352;
import net.minecraft.class_1451;

// Shared by the goals that hold one pose while the cat stands idle: tamed or untamed, the config
// flag and the pose setter are passed in, and loafing and kneading add their checks to idle().
public abstract class IdlePoseGoal extends class_1352 {
    protected final class_1451 cat;
    private final boolean tamed;
    private final BooleanSupplier enabled;
    private final Consumer<Boolean> pose;
    private int intervalTicks;
    private int cooldownTicks;
    private void resetCooldown() {
        // Cooldown is 20 * (20 + 0..5), so 400 to 500 ticks. Interval below is 300 to 400 ticks.
        cooldownTicks = 20 * (20 + this.cat.method_59922().method_43048(6));
    }

    protected IdlePoseGoal(class_1451 cat, boolean tamed, BooleanSupplier enabled, Consumer<Boolean> pose) {
        this.cat = cat;
        this.tamed = tamed;
        this.enabled = enabled;
        this.pose = pose;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        resetCooldown();
    }

    protected boolean idle() {
        // Tamed goals also skip cats ordered to sit.
        return cat.method_6181() == tamed
                && !(tamed && cat.method_24345())
                && !cat.method_6113()
                && !cat.method_5942().method_23966();
    }

    @Override
    public boolean method_6264() {
        if (!idle() || !enabled.getAsBoolean()) return false;
        // Only polls that pass the checks above count the cooldown down.
        if (cooldownTicks > 0) {
            --cooldownTicks;
            return false;
        }
        return true;
    }

    @Override
    public void method_6269() {
        cat.method_5942().method_6340();
        pose.accept(true);
        intervalTicks = 20 * (15 + this.cat.method_59922().method_43048(6));
    }

    @Override
    public boolean method_6266() {
        return idle() && --intervalTicks > 0 && enabled.getAsBoolean();
    }

    @Override
    public void method_6270() {
        pose.accept(false);
        resetCooldown();
    }
}
