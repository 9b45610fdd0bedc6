/*
 * Untamed idle cats hold the method_16088 pose while the sleepWhenIdle config flag is on.
 */
package VelsaVel;

import ServerConfig.EnhancedCatsConfig;

import net.minecraft.class_1451;

public class SleepWhenIdleGoal extends IdlePoseGoal {
    public SleepWhenIdleGoal(class_1451 cat) {
        super(cat, false, () -> EnhancedCatsConfig.INSTANCE.sleepWhenIdle, cat::method_16088);
    }
}
