// Stand-in for the game's math helpers (MathHelper), intermediary name class_3532.
package net.minecraft;

/**
 * Float math helpers; sine uses exact Math.sin, unlike the game's lookup table.
 */
public class class_3532 {
    public static float method_15374(float v) {
        return (float) Math.sin(v);
    }

    public static float method_15363(float v, float lo, float hi) {
        return v < lo ? lo : Math.min(v, hi);
    }

    public static float method_16439(float d, float a, float b) {
        return a + d * (b - a);
    }

    public static float method_15393(float v) {
        float f = v % 360;
        return f >= 180 ? f - 360 : f < -180 ? f + 360 : f;
    }

    public static float method_17821(float d, float a, float b) {
        return a + d * method_15393(b - a);
    }
}
