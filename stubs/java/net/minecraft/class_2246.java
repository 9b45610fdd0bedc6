// Stand-in for the game's block list (Blocks), intermediary name class_2246.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = b("air", false), field_10340 = b("stone", true),
            field_10034 = b("chest", true), field_10382 = new class_2248("water", false, class_3486.field_15517),
            field_10164 = new class_2248("lava", false, class_3486.field_15518),
            field_10431 = b("oak_log", true), field_10037 = b("spruce_log", true), field_10511 = b("birch_log", true),
            field_10306 = b("jungle_log", true), field_10533 = b("acacia_log", true),
            field_10010 = b("dark_oak_log", true), field_37545 = b("mangrove_log", true),
            field_42729 = b("cherry_log", true), field_22118 = b("crimson_stem", true),
            field_22111 = b("warped_stem", true), field_17350 = b("campfire", false),
            field_23860 = b("soul_campfire", false), field_10181 = b("furnace", true),
            field_16333 = b("blast_furnace", true), field_16334 = b("smoker", true), field_10036 = b("fire", false),
            field_22089 = b("soul_fire", false), field_10092 = b("magma_block", true),
            field_10495 = new class_2362("flower_pot");

    private static class_2248 b(String id, boolean solid) {
        return new class_2248(id, solid, null);
    }
}
