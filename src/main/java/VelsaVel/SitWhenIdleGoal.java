/*
 * Untamed idle cats hold the method_6179 pose while the sitWhenIdle config flag is on.
 */
package VelsaVel;

import ServerConfig.EnhancedCatsConfig;

import net.minecraft.class_1451;

public class SitWhenIdleGoal extends IdlePoseGoal {
    public SitWhenIdleGoal(class_1451 cat) {
        super(cat, false, () -> EnhancedCatsConfig.INSTANCE.sitWhenIdle, cat::method_6179);
    }
}
