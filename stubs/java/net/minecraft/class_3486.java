// Stand-in for the game's fluid tags (FluidTags), intermediary name class_3486.
package net.minecraft;

public class class_3486 {
    public static final class_6862 field_15517 = new class_6862("water"), field_15518 = new class_6862("lava");
}
