/*
 * Targets the nearest class_1548 that passes method_5805 in a box reaching 10 horizontally and 5
 * vertically from the cat, then keeps sending the cat toward it at speed 1.1 and turns it to face
 * the target. Following lasts while the target lives, stays within 15 by method_5739, and
 * followCreepers is on. On stop the goal clears the target, halts navigation, plays a sound and
 * blocks method_6264 for 20 calls.
 */
package VelsaVel;

import ServerConfig.EnhancedCatsConfig;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1548;
import net.minecraft.class_238;
import net.minecraft.class_3417;

public class FollowCreeperGoal extends class_1352 {
    private final class_1451 cat;
    private class_1548 targetCreeper;
    private int cooldownTicks = 0;

    public FollowCreeperGoal(class_1451 cat) {
        this.cat = cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // This is a post-decrement, so after cooldownTicks is set to 20 the check fails for 20
        // calls. The counter then keeps falling below zero, which still passes.
        if(cooldownTicks-- > 0) {return false;}
        if(EnhancedCatsConfig.INSTANCE.followCreepers) {
            class_238 searchArea = new class_238(cat.method_73189().method_1031(-10,-5,-10),cat.method_73189().method_1031(10, 5, 10));
            List<class_1548> creepers = this.cat.method_73183().method_8390(class_1548.class, searchArea, class_1309::method_5805);

            // Orders the candidates by method_5858 to the cat. An empty list gives null, so
            // method_6264 returns false.
            targetCreeper = creepers.stream()
                    .min(Comparator.comparingDouble(creeper -> creeper.method_5858(cat)))
                    .orElse(null);

            return targetCreeper != null;
        }
        return false;
    }

    @Override
    public boolean method_6266() {
        return targetCreeper != null
                && targetCreeper.method_5805()
                && cat.method_5739(targetCreeper) <= 15 /* if the creeper is too far it stops */
                && EnhancedCatsConfig.INSTANCE.followCreepers;
    }

    @Override
    public void method_6269() {
        // Relies on targetCreeper having just been set by a method_6264 call that returned true.
        cat.method_5942().method_6335(targetCreeper, 1.1);
    }

    @Override
    public void method_6268() {
        if (targetCreeper != null && targetCreeper.method_5805()) {
            cat.method_5942().method_6335(targetCreeper, 1.1);
            cat.method_5951(targetCreeper, 30.0f, 30.0f);
        }
    }

    @Override
    public void method_6270() {
        targetCreeper = null;
        // The 20 counts calls of method_6264, not time.
        cooldownTicks = 20;
        cat.method_5942().method_6340();
        cat.method_5783(class_3417.field_14938, 1.0f, 1.0f);
    }
}
