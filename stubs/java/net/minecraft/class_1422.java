// Stand-in for the game's fish (FishEntity), intermediary name class_1422; a mixin target.
package net.minecraft;

public class class_1422 extends class_1314 {
    public class_1422(class_1299<? extends class_1422> type, class_1937 world) { super(type, world); }

    @Override
    public void method_6007() { super.method_6007(); }
}
