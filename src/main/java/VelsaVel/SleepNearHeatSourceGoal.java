package VelsaVel;

import HeatSourcesBlocks.HeatSourcesBlocks;

import ServerConfig.EnhancedCatsConfig;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;

public class SleepNearHeatSourceGoal extends class_1352 {
    private final class_1451 cat;
    private class_2338 targetPos;

    public SleepNearHeatSourceGoal(class_1451 cat) {
        this.cat = cat;
        // Claims only field_18405, so goals holding other flags may run alongside.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }


    @Override
    public boolean method_6264() {
        //allow cat to rest only if its not already sleeping, has no path and it is not day
        if (this.cat.method_6113() || this.cat.method_5942().method_23966() || this.cat.method_73183().method_8530() || !EnhancedCatsConfig.INSTANCE.sleepHeat) return false;

        class_2338 origin = this.cat.method_24515();
        class_3218 world = (class_3218) this.cat.method_73183();

        for (class_2338 pos : class_2338.method_25996(origin, 6, 6, 6)) {
            //check if the target block is a heat source
            if(HeatSourcesBlocks.isHeatSource(world.method_8320(pos).method_26204())) {

                //check for an empty adjacent block with solid ground below that can be used to rest the cat
                for (class_2350 direction : class_2350.values()) {
                    class_2338 adj = pos.method_10093(direction);
                    class_2338 ground = adj.method_10074();
                    // The same rule as the log search: a method_26215 block in any of six
                    // directions with a method_26212 block beneath.
                    if(world.method_8320(adj).method_26215() && world.method_8320(ground).method_26212(world, ground)) {
                        targetPos = adj;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void method_6269() {
        if(targetPos != null) {
            cat.method_5942().method_6337(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, 1.0);
        }
    }

    @Override
    public void method_6268() {
        // The arrival radius is 2.0, wider than the 1.0 used for sharpening.
        if(targetPos != null && cat.method_24515().method_19771(targetPos, 2.0)) {
            cat.method_5942().method_6340();
            // This is set again on every tick in range; method_6270 clears it.
            cat.method_16088(true);
        }
    }

    @Override
    public boolean method_6266() {
        // There is no timer, so the goal lasts until the target is lost, method_6113 turns true,
        // or the config is off.
        return targetPos != null && !cat.method_6113() && EnhancedCatsConfig.INSTANCE.sleepHeat;
    }

    @Override
    public void method_6270() {
        this.targetPos = null;
        cat.method_16088(false);
    }
}
