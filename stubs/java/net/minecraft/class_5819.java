// Stand-in for the game's random source (Random), intermediary name class_5819.
package net.minecraft;

public class class_5819 extends java.util.Random {
    public static class_5819 method_43047() {
        return new class_5819();
    }

    public int method_43048(int bound) {
        return nextInt(bound);
    }

    public float method_43057() {
        return nextFloat();
    }

    public int method_39332(int min, int max) {
        return min + nextInt(max - min + 1);
    }
}
