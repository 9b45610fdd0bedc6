/*
 * Calls a player's cats when that player uses cod, salmon or either of two further listed items.
 * The handler gathers the tamed cats owned by that player within 16 blocks of the player's box
 * that are not ordered to sit. For each one it clears the poses set through method_6179 and
 * method_16088, paths the cat to the player at speed 1.3 and plays a sound from it.
 */
package HandleOwnerCalls;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1451;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3417;

public class FishUseHandler {

    // The owner calls its cats by using a fish; the fish is not used up
    public static void registerFishUseCallback() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_31574(class_1802.field_8429) || stack.method_31574(class_1802.field_8209)
                    || stack.method_31574(class_1802.field_8373) || stack.method_31574(class_1802.field_8509)) {
                List<class_1451> cats = world.method_8390(class_1451.class, player.method_5829().method_1014(16),
                        cat -> cat.method_6181() && cat.method_35057() == player && !cat.method_24345());
                for (class_1451 cat : cats) {
                    cat.method_6179(false);
                    cat.method_16088(false);
                    cat.method_5942().method_6335(player, 1.3);
                    cat.method_5783(class_3417.field_15051, 1.0f, 1.0f);
                }
            }
            // Passing instead of claiming the use lets the item's own use and any later handlers
            // still run, whether or not the stack was a fish.
            return class_1269.field_5811;
        });
    }
}
