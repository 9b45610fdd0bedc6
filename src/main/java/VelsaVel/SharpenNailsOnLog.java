/*
 * Sends the cat to a free spot beside a log within 6 blocks. Once the cat stands there, it halts,
 * turns on sneaking and the CatStatesSync attacking flag, and every 10 ticks of field_6012 plays a
 * sound and puts particles on an adjacent log it looks at. Two random counters pace it:
 * intervalTicks, reseeded in method_6269 and decremented in method_6266, limits how long a session
 * lasts; cooldownTicks, reseeded in method_6270 and decremented in method_6264, spaces sessions
 * apart. method_6270 turns both flags back off.
 */
package VelsaVel;

import Interfaces.CatStatesSync;

import ServerConfig.EnhancedCatsConfig;

import WoodLogs.WoodLogs;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

public class SharpenNailsOnLog extends class_1352 {
    private final class_1451 cat;
    private class_2338 targetPos;
    private int intervalTicks;
    private int cooldownTicks;
    private void resetInterval() {
        // Draws a value from 13 upward and multiplies it by 20, so a draw of 0 gives 260.
        intervalTicks = 20 * (13 + this.cat.method_59922().method_43048(6));
    }
    private void resetCooldown() {
        // A draw of 0 gives 20 * 15 = 300, and each extra unit adds 20.
        cooldownTicks = 20 * (15 + this.cat.method_59922().method_43048(6));
    }


    public SharpenNailsOnLog(class_1451 cat) {
        this.cat = cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        //allow cat to sharpen nail on log only if its not sleeping and has no path
        if (this.cat.method_6113() || this.cat.method_5942().method_23966() || !EnhancedCatsConfig.INSTANCE.sharpenNails) return false;

        if(cooldownTicks > 0) {
            --cooldownTicks;
            return false;
        }

        class_2338 origin = this.cat.method_24515();
        class_3218 world = (class_3218) this.cat.method_73183();

        // Returns on the first qualifying spot in iteration order over the radius-6 cube, which is
        // not necessarily the nearest one.
        for(class_2338 pos: class_2338.method_25996(origin, 6,6,6)) {
            if(WoodLogs.isLog(world.method_8320(pos).method_26204())) {
                // Checks all six neighbours of a log. A neighbour is used only if it passes
                // method_26215 and the block beneath it passes method_26212.
                for(class_2350 direction : class_2350.values()) {
                    class_2338 adj = pos.method_10093(direction);
                    class_2338 ground = adj.method_10074();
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
            // Adds 0.5 to x and z to aim at the block centre.
            cat.method_5942().method_6337(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, 1.0);
            resetInterval();
        }
    }

    @Override
    public void method_6268() {


        if(this.targetPos == null) {return;}

        // Until the cat is within 1.0 of targetPos, this method does nothing and the path set in
        // method_6269 moves the cat.
        if(this.cat.method_24515().method_19771(targetPos, 1.0)) {

            this.cat.method_5942().method_6340();
            this.cat.method_5660(true); //set sneaking state to true so the model changes
            ((CatStatesSync)this.cat).ec$setAttacking(true); //set attacking state as true to differentiates that its not a normal idle cat

            // Keyed on the cat's field_6012 rather than a goal counter, so the first effect can
            // land on any of the first 10 ticks after arriving.
            if(this.cat.field_6012 % 10 == 0) {
                this.cat.method_5783(class_3417.field_14675, 0.8f, 1.2f);
                this.cat.method_6104(this.cat.method_6058());

                // Finds the log next to the standing spot. The break limits the effects to the
                // first log found.
                for(class_2350 direction : class_2350.values()) {
                    class_2338 logPos = targetPos.method_10093(direction);
                    if(WoodLogs.isLog(cat.method_73183().method_8320(logPos).method_26204())) {
                        cat.method_5988().method_20248(logPos.method_10263(), logPos.method_10264(), logPos.method_10260());
                        ((class_3218)this.cat.method_73183()).method_65096(class_2398.field_11227,logPos.method_10263(), logPos.method_10264(), logPos.method_10260(), 2,0.3, 0.0, 0.3,0.3);
                        break;
                    }
                }
            }

        }
    }

    @Override
    public boolean method_6266() {
        // This is a pre-decrement, so an intervalTicks of 260 allows 259 more true results. The
        // decrement is skipped once targetPos is null or the cat passes method_6113.
        return targetPos != null && !cat.method_6113() && --intervalTicks > 0 && EnhancedCatsConfig.INSTANCE.sharpenNails;
    }

    @Override
    public void method_6270() {
        this.targetPos = null;
        this.cat.method_5660(false);
        ((CatStatesSync)cat).ec$setAttacking(false);
        resetCooldown();
    }
}
