// Stand-in for the game's particle type list (ParticleTypes), intermediary name class_2398.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11211 = p("happy_villager"), field_11201 = p("heart"),
            field_11231 = p("angry_villager"), field_11232 = p("dripping_water"), field_28479 = p("glow"),
            field_18306 = p("falling_water"), field_11227 = p("crit");

    private static class_2400 p(String id) {
        return new class_2400(id);
    }
}
