// Stand-in for the game's look control (LookControl), intermediary name class_1333.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;

    public class_1333(class_1308 mob) { this.mob = mob; }

    public void method_6226(class_1297 e, float maxYaw, float maxPitch) { mob.face(e.method_23317(), e.method_23318(), e.method_23321()); }
    public void method_20248(double x, double y, double z) { mob.face(x, y, z); }
}
