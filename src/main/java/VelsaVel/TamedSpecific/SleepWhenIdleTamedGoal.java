/*
 * Tamed counterpart of SleepWhenIdleGoal: idle tamed cats not ordered to sit hold the method_16088
 * pose under sleepWhenIdleTamed.
 */
package VelsaVel.TamedSpecific;

import ServerConfig.EnhancedCatsConfig;

import VelsaVel.IdlePoseGoal;

import net.minecraft.class_1451;

public class SleepWhenIdleTamedGoal extends IdlePoseGoal {
    public SleepWhenIdleTamedGoal(class_1451 cat) {
        super(cat, true, () -> EnhancedCatsConfig.INSTANCE.sleepWhenIdleTamed, cat::method_16088);
    }
}
