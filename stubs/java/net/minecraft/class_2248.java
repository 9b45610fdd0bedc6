// Stand-in for the game's block type (Block), intermediary name class_2248: an id, solidity and the fluid tag it holds (or null).
package net.minecraft;

public class class_2248 {
    public final String id;
    final boolean solid;
    final class_3610 fluid;
    private final class_2680 state = new class_2680(this);

    public class_2248(String id, boolean solid, class_6862 fluid) {
        this.id = id;
        this.solid = solid;
        this.fluid = new class_3610(fluid);
    }

    public class_2680 method_9564() {
        return state;
    }
}
