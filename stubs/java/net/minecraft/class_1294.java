// Stand-in for the game's status effect list (StatusEffects), intermediary name class_1294.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5904 = new class_1291("speed"), field_5909 = new class_1291("slowness"),
            field_5924 = new class_1291("regeneration"), field_5907 = new class_1291("resistance");
}
