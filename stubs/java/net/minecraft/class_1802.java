// Stand-in for the game's item list (Items), intermediary name class_1802.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792("air"), field_8429 = new class_1792("cod"),
            field_8209 = new class_1792("salmon"), field_8373 = new class_1792("cooked_cod"),
            field_8509 = new class_1792("cooked_salmon"), field_8229 = new class_1792("bread");
}
