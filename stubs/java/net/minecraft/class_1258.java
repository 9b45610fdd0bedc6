// Stand-in for the game's double chest inventory (DoubleInventory), intermediary name class_1258; mixin target of ChestAccessor.
package net.minecraft;

public class class_1258 implements class_1263 {
    private final class_1263 container1;
    private final class_1263 container2;

    public class_1258(class_1263 first, class_1263 second) {
        container1 = first;
        container2 = second;
    }
}
