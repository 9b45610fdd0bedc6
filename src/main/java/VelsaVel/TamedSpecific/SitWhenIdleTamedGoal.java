/*
 * Tamed counterpart of SitWhenIdleGoal: idle tamed cats not ordered to sit hold the method_6179
 * pose under sitWhenIdleTamed.
 */
package VelsaVel.TamedSpecific;

import ServerConfig.EnhancedCatsConfig;

import VelsaVel.IdlePoseGoal;

import net.minecraft.class_1451;

public class SitWhenIdleTamedGoal extends IdlePoseGoal {
    public SitWhenIdleTamedGoal(class_1451 cat) {
        super(cat, true, () -> EnhancedCatsConfig.INSTANCE.sitWhenIdleTamed, cat::method_6179);
    }
}
