// Stand-in for the game's AI goal (Goal), intermediary name class_1352.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);
    boolean running;

    public abstract boolean method_6264();
    public boolean method_6266() { return method_6264(); }
    public void method_6269() {}
    public void method_6270() {}
    public void method_6268() {}
    public void method_6265(EnumSet<class_4134> c) { controls = EnumSet.copyOf(c); }

    // Goal controls: MOVE, LOOK, JUMP.
    public enum class_4134 { field_18405, field_18406, field_18407 }
}
