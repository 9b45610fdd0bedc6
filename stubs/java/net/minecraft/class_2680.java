// Stand-in for the game's block state (BlockState), intermediary name class_2680; one state per block.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_26212(class_1937 world, class_2338 pos) {
        return block.solid;
    }

    public class_3610 method_26227() {
        return block.fluid;
    }

    public boolean method_27852(class_2248 b) {
        return block == b;
    }
}
