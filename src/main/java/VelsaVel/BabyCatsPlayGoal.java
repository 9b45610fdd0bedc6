/*
 * Makes a cat pick a random nearby cat for which method_6109 holds and method_6113 does not, then
 * steer toward it and face it. While playing, it plays a sound at intervals, and when the cats are
 * close it makes this cat hop and puts particles on both cats. One cooldownTicks counter serves
 * two jobs: method_6269 reseeds it as the play duration, which method_6266 counts down, and
 * method_6270 reseeds it as the wait, which method_6264 counts down before the next search.
 * playTimer counts method_6268 calls since method_6269.
 */
package VelsaVel;

import ServerConfig.EnhancedCatsConfig;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

public class BabyCatsPlayGoal extends class_1352 {
    private final class_1451 cat;
    private class_1451 playmate;
    private int playTimer;

    private int cooldownTicks;
    private void resetCooldown() {
        // Multiplies a value of 12 plus a random draw by 20, so a draw of 3 gives 20 * 15 = 300.
        cooldownTicks = 20 * (12 + this.cat.method_59922().method_43048(6));
    }

    public BabyCatsPlayGoal(class_1451 cat) {
        this.cat = cat;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (!cat.method_6109()|| cat.method_6113() || !EnhancedCatsConfig.INSTANCE.babyCatsPlayGoal) return false;
        // This countdown only runs after the first checks pass, so while the config switch is off
        // the cooldown does not advance.
        if(cooldownTicks > 0) {
            --cooldownTicks;
            return false;
        }

        // Searches the cat's bounding box grown by 6, and the predicate excludes the cat itself.
        List<class_1451> nearby = cat.method_73183().method_8390(class_1451.class,
                cat.method_5829().method_1014(6.0), p -> p != cat && p.method_6109() && !p.method_6113());

        if(!nearby.isEmpty()) {
            // Picks a random candidate, not the nearest one.
            playmate = nearby.get(cat.method_59922().method_43048(nearby.size()));
            return true;
        }
        return false;
    }

    @Override
    public void method_6269() {
        resetCooldown();

        playTimer = 0;
    }

    public void method_6268() {
        if(this.playmate == null || !this.playmate.method_5805()) {return;}

        this.cat.method_5988().method_6226(playmate, 10.0F, 10.0F);
        this.cat.method_5942().method_6335(playmate, 1.0);

        // Play with sounds and particles
        if(playTimer % 20 == 0) {
            this.cat.method_5783(class_3417.field_15051, 0.5F, 1.0F + this.cat.method_59922().method_43057());
        }

        if(playTimer % 40 == 0) {
            // The hop and the particles need both the 40-call mark and a method_5739 distance
            // below 2.0, so a playmate that is further away gets only the sound.
            if(this.cat.method_5739(playmate) < 2.0) {
                this.cat.method_18799(this.cat.method_5720().method_1021(0.5).method_1031(0.0, 0.3, 0.0));
                class_3218 catWorld = (class_3218) this.cat.method_73183();
                class_3218 playmateWorld = (class_3218) this.playmate.method_73183();
                catWorld.method_65096(class_2398.field_11211,
                    this.cat.method_23317(),
                    this.cat.method_23318() + 0.5,
                    this.cat.method_23321(),
                    3,0.0, 0.3, 0.0, 0.3);
                playmateWorld.method_65096(class_2398.field_11211,
                    this.playmate.method_23317(),
                    this.playmate.method_23318() + 0.5,
                    this.playmate.method_23321(),
                    3,0.0, 0.3, 0.0, 0.3);

            }
        }

        ++playTimer;
    }

    public boolean method_6266() {
        // Because && short-circuits, the counter is decremented only while playmate is non-null
        // and alive. A value of 300 set in method_6269 allows 299 more continuations.
        return playmate != null
                && playmate.method_5805()
                && --cooldownTicks > 0
                && EnhancedCatsConfig.INSTANCE.babyCatsPlayGoal;
    }

    public void method_6270() {
        // A fresh cooldown here makes method_6264 wait before it searches again.
        playmate = null;
        resetCooldown();
    }
}
