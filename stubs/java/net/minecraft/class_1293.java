// Stand-in for the game's applied status effect (StatusEffectInstance), intermediary name class_1293.
package net.minecraft;

public class class_1293 {
    private final class_1291 effect;
    private final int duration, amplifier;

    /**
     * The ambient and particle flags are dropped here, whereas the game keeps and reports them.
     */
    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 method_5579() {
        return effect;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }
}
