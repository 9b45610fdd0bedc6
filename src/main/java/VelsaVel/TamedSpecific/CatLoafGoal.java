/*
 * Tamed idle cats set the loafing flag in CatStatesSync while allowLoaf is on.
 */
package VelsaVel.TamedSpecific;

import Interfaces.CatStatesSync;

import ServerConfig.EnhancedCatsConfig;

import VelsaVel.IdlePoseGoal;

import net.minecraft.class_1451;

public class CatLoafGoal extends IdlePoseGoal {
    public CatLoafGoal(class_1451 cat) {
        super(cat, true, () -> EnhancedCatsConfig.INSTANCE.allowLoaf, ((CatStatesSync) cat)::enhancedCats$setLoafing);
    }

    @Override
    protected boolean idle() {
        // The extra checks apply to continuing as well, so a cat whose method_6172 or method_16086
        // turns true ends its loaf.
        return super.idle() && !cat.method_6172() && !cat.method_16086();
    }
}
