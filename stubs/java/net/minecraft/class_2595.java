// Stand-in for the game's chest block entity (ChestBlockEntity), intermediary name class_2595.
package net.minecraft;

public class class_2595 implements class_1263 {
    private final class_2338 pos;

    public class_2595(class_2338 pos) {
        this.pos = pos;
    }

    public class_2338 method_11016() {
        return pos;
    }
}
