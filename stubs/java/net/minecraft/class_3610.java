// Stand-in for the game's fluid state (FluidState), intermediary name class_3610; tag is null for no fluid.
package net.minecraft;

public record class_3610(class_6862 tag) {
    public boolean method_15767(class_6862 t) {
        return t.equals(tag);
    }
}
