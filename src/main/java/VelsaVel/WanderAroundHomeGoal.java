package VelsaVel;

import Interfaces.CatStatesSync;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_2338;

public class WanderAroundHomeGoal extends class_1352 {
    private final class_1451 cat;
    private class_2338 home;

    public WanderAroundHomeGoal(class_1451 cat) {
        this.cat = cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    private boolean wanderMode() {
        return ((CatStatesSync) cat).enhancedCats$getCanW();
    }

    @Override
    public boolean method_6264() {
        // Home is forgotten while wander mode is off, so the next start takes the cat's spot anew.
        if (!wanderMode()) {
            home = null;
            return false;
        }
        if (!cat.method_6181() || cat.method_24345() || cat.method_6113()) return false;
        return cat.method_59922().method_43048(60) == 0; // about 1 in 60 polls
    }

    @Override
    public void method_6269() {
        if (home == null) home = cat.method_24515();
        // A random spot up to 8 blocks from home in x and z, at home's height.
        int x = home.method_10263() + cat.method_59922().method_43048(17) - 8;
        int z = home.method_10260() + cat.method_59922().method_43048(17) - 8;
        cat.method_5942().method_6337(x + 0.5, home.method_10264(), z + 0.5, 1.0);
    }

    @Override
    public boolean method_6266() {
        return wanderMode() && cat.method_5942().method_23966();
    }

    @Override
    public void method_6270() {
        cat.method_5942().method_6340();
    }
}
