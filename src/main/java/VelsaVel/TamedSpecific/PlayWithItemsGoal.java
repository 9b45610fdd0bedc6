/*
 * When the mood score from CatStatesSync is at least 100 and method_24345 is false, the cat
 * targets the nearest class_1542 within 5 on each axis, chasing it at speed 1.3 and facing it. On
 * every method_6268 call within 2.0 by method_5858, if the mood system is on, it adds mood, knocks
 * the item in one of four directions and shows particles. A sound plays every 30 calls. The goal
 * stops once the item is gone, is beyond 20 by method_5739, intervalTicks runs out, method_24345
 * turns true or playWithItems is off.
 */
package VelsaVel.TamedSpecific;

import Interfaces.CatStatesSync;

import ServerConfig.EnhancedCatsConfig;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1542;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

public class PlayWithItemsGoal extends class_1352 {
    private final class_1451 cat;
    private final CatStatesSync moodAccessor;
    private class_1542 targetItem;
    private int playTick;
    private int intervalTicks;

    private void resetInterval() {
        // Gives a value from 320 upward, so a draw of 2 gives 20 * 18 = 360.
        intervalTicks = 20 * (16 + this.cat.method_59922().method_43048(6));
    }

    public PlayWithItemsGoal(class_1451 cat) {
        this.cat = cat;
        this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
        this.moodAccessor = (CatStatesSync) cat;
    }

    @Override
    public boolean method_6264() {
        // Mood of at least 100 is needed only to start, since method_6266 does not check it again.
        if(moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() < 100.0f
        || cat.method_24345()
        || !EnhancedCatsConfig.INSTANCE.playWithItems) return false;
        class_238 searchArea = new class_238(cat.method_73189().method_1031(-5,-5,-5),cat.method_73189().method_1031(5, 5, 5));
        // The predicate accepts every class_1542 in the box.
        List<class_1542> items = this.cat.method_73183().method_8390(class_1542.class, searchArea, itemEntity -> true);

        targetItem = items.stream()
                .min(Comparator.comparingDouble(itemEntity -> itemEntity.method_5858(cat)))
                .orElse(null);

        return targetItem != null;
    }

    @Override
    public boolean method_6266() {
        return targetItem != null
            && targetItem.method_5805()
            && cat.method_5739(targetItem) < 20.0
            && --intervalTicks > 0
            && !cat.method_24345()
            && EnhancedCatsConfig.INSTANCE.playWithItems;
    }

    @Override
    public void method_6269() {
        playTick = 0;

        //go to the item
        cat.method_5942().method_6335(targetItem, 1.3);
        resetInterval();
    }

    public void method_6268() {
        if(targetItem == null || !targetItem.method_5805()) {return;}
        this.cat.method_5942().method_6335(targetItem, 1.3);
        this.cat.method_5951(targetItem,30.0f,30.0f);

        playTick++;
        if(playTick >= 30) {
            playTick = 0;
            cat.method_5783(class_3417.field_14741, 1.0f, 1.0f);
        }

        //hit the item and apply effects
        if(cat.method_5858(targetItem) < 2.0 && EnhancedCatsConfig.INSTANCE.enableMoodSystem) {
            float moodGain;

            //little increase while the mood is low
            if(moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() <= 1.0f) {
                moodGain = 0.02F;
            } else {
                moodGain = 4.3F;
            }

            moodAccessor.cats_overhaul_template_1_20_1$setMoodScore(moodAccessor.cats_overhaul_template_1_20_1$getMoodScore() + moodGain);

            //apply knockback on the item
            class_243 velocity;

            // Truncating Math.random() * 4 gives 0 to 3 with equal chance, and 3 falls to the
            // default branch, so every case has an upward 0.5 plus 0.5 on one horizontal axis.
            switch ((int)(Math.random() * 4)) {
                case 0 -> velocity = new class_243(0.5, 0.5, 0.0);
                case 1 -> velocity = new class_243(-0.5, 0.5, 0.0);
                case 2 -> velocity = new class_243(0.0, 0.5, 0.5);
                default -> velocity = new class_243(0.0, 0.5, -0.5);
            }

            targetItem.method_60491(velocity);

            class_3218 serverWorld = (class_3218) this.cat.method_73183();
            serverWorld.method_65096(class_2398.field_11211,
                targetItem.method_23317(),
                targetItem.method_23318() + 0.5,
                targetItem.method_23321(),
                3,
                0.0, 0.3, 0.0, 0.3);
        }
    }

    @Override
    public void method_6270() {
        // Clearing the target here keeps method_6268 and method_6266 from acting on a stale item.
        targetItem = null;
        cat.method_5942().method_6340();
    }

}
