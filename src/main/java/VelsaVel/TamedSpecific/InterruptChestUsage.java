/*
 * While the owner is a class_1657 whose field_7512 is a class_1707, each method_6264 call has a 1
 * in 20 roll to start. On start the cat halts, calls method_6179(false), paths to the owner and
 * arms a timer of 200 to 399 ticks. Each method_6268 call scans for a class_2246.field_10034
 * block, walks the cat onto it, and if the owner has that chest open, either as a single chest or
 * through either half of a class_1258, sets the attacking flag, calls method_7346 on the player
 * and, when hissOnChest is on, calls method_16089. The goal ends when the timer runs out, the cat
 * leaves the ground, navigation reports method_6357 or the switch is off.
 */
package VelsaVel.TamedSpecific;

import Interfaces.CatStatesSync;

import Mixins.ChestAccessor;

import ServerConfig.EnhancedCatsConfig;

import java.util.EnumSet;

import net.minecraft.class_1258;
import net.minecraft.class_1263;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

public class InterruptChestUsage extends class_1352 {
    private final class_1451 cat;
    private int actionTimer;


    public InterruptChestUsage(class_1451 cat) {
        this.cat = cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_4134.field_18406));

    }

    @Override
    public boolean method_6264() {
        if (!cat.method_24828() || cat.method_5765() || cat.method_5624() || !EnhancedCatsConfig.INSTANCE.interruptChestUsage) return false;

        class_1309 owner = cat.method_35057();
        // A non-player owner leaves player null, so method_6264 returns false.
        class_1657 player = owner instanceof class_1657 ownerPlayer ? ownerPlayer : null;


        if (player != null && player.field_7512 instanceof class_1707) {
            // method_43048(20) equals 0 for one value out of 20.
            return this.cat.method_59922().method_43048(20) == 0; // 5% chance on each tick
        }
        return false;
    }

    @Override
    public void method_6269() {

        cat.method_5942().method_6340();
        cat.method_6179(false);
        assert cat.method_35057() != null;
        // The first path leads to the owner. The chest scan in method_6268 replaces it with a path
        // to a chest once one is found and the cat is not yet on it.
        cat.method_5942().method_6337(cat.method_35057().method_23317(), cat.method_35057().method_23318(), cat.method_35057().method_23321(), 1.0);
        // 200 plus a draw below 200 gives a timer from 200 to 399.
        actionTimer = 200 + cat.method_59922().method_43048(200); // Duration for the action
    }

    @Override
    public boolean method_6266() {
        return actionTimer > 0
                && cat.method_24828()
                && !cat.method_5942().method_6357()
                && EnhancedCatsConfig.INSTANCE.interruptChestUsage;
    }

    @Override
    public void method_6268() {
        // Find a chest near the cat
        class_2338 catTargetPos = getChestPos();

        if (catTargetPos != null) {
            // The cat counts as arrived if its block is directly above the chest, or if
            // method_5649 to the chest's top centre is below 1.5.
            boolean isAtChest = cat.method_24515().equals(catTargetPos.method_10084()) || cat.method_5649(catTargetPos.method_10263() + 0.5, catTargetPos.method_10264() + 1, catTargetPos.method_10260() + 0.5) < 1.5;

            if (isAtChest) {
                // Cat has arrived at the chest, stop navigation and stay there
                cat.method_5942().method_6340();
                // Clearing the flag every 10 timer ticks keeps an earlier hiss from lingering
                // while the cat waits.
                if (actionTimer % 10 == 0) {
                    ((CatStatesSync) cat).ec$setAttacking(false); // Ensure cat is not hissing
                }

                // Check if the player opens the chest the cat is standing next to
                if (cat.method_35057() instanceof class_3222 player) {
                    // Only the owner's open menu is checked, so other players at the same chest
                    // are left alone.
                    if (player.field_7512 instanceof class_1707 chestMenu) {
                        class_1263 openContainer = chestMenu.method_7629();
                        boolean isPlayerOpeningCatsChest = false;

                        if (openContainer instanceof class_2595 chest) {
                            if (chest.method_11016().equals(catTargetPos)) {
                                isPlayerOpeningCatsChest = true;
                            }
                        } else if (openContainer instanceof class_1258) {
                            // class_1258 holds two containers, and opening either half counts.
                            class_1263 container1 = ((ChestAccessor) openContainer).getContainer1();
                            class_1263 container2 = ((ChestAccessor) openContainer).getContainer2();
                            if ((container1 instanceof class_2595 chest1 && chest1.method_11016().equals(catTargetPos)) ||
                                    (container2 instanceof class_2595 chest2 && chest2.method_11016().equals(catTargetPos))) {
                                isPlayerOpeningCatsChest = true;
                            }
                        }

                        // Runs on every tick the condition holds, so it repeats if the owner
                        // reopens the chest while the goal lasts.
                        if (isPlayerOpeningCatsChest) {
                            ((CatStatesSync) cat).ec$setAttacking(true); // Make the cat hiss
                            player.method_7346(); // Close the container to interrupt the player


                            if(EnhancedCatsConfig.INSTANCE.hissOnChest) {
                                cat.method_16089();
                            }
                        }
                    }
                }
            } else {
                // If not at the chest, continue navigating to it
                cat.method_5942().method_6337(catTargetPos.method_10263(), catTargetPos.method_10264(), catTargetPos.method_10260(), 1.0);
            }
        }
        // Decrements on every call, even when no chest is found, so the timer still ends the goal.
        actionTimer--;
    }

    public class_2338 getChestPos(){
        class_2338 CatPos = cat.method_24515();
        // Scans x from -10 to 10, then z, then y from -2 to 2, and returns the first match. The
        // chosen chest can therefore change as the cat moves.
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                for (int y = -2; y<=2; y++){
                    class_2338 pos = CatPos.method_10069(x,y,z);
                    class_2680 blockState = cat.method_73183().method_8320(pos);
                    if (blockState.method_27852(class_2246.field_10034)) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void method_6270() {
        ((CatStatesSync) cat).ec$setAttacking(false); // Ensure the cat isn't hissing when the goal ends
    }
}
