// Stand-in for the game's mob navigation (EntityNavigation), intermediary name class_1408.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 target;
    private double tx, ty, tz, speed;
    private boolean idle = true;

    public class_1408(class_1308 mob) { this.mob = mob; }

    public boolean method_6337(double x, double y, double z, double speed) {
        tx = x; ty = y; tz = z;
        this.speed = speed;
        target = null;
        idle = false;
        return true;
    }

    public boolean method_6335(class_1297 e, double speed) {
        method_6337(e.method_23317(), e.method_23318(), e.method_23321(), speed);
        target = e;
        return true;
    }

    public void method_6340() {
        idle = true;
        target = null;
    }

    public boolean method_6357() { return idle; }
    public boolean method_23966() { return !idle; }

    // Straight toward the target, 0.2 blocks a tick at speed 1.0 (as velocity); idle within half a block.
    void tick() {
        if (idle || mob.method_5765()) return;
        if (target != null) { tx = target.method_23317(); ty = target.method_23318(); tz = target.method_23321(); }
        double dx = tx - mob.method_23317(), dy = ty - mob.method_23318(), dz = tz - mob.method_23321();
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz), f = d == 0 ? 0 : Math.min(1, 0.2 * speed / d);
        mob.face(tx, mob.method_23318(), tz);
        if (mob.method_23318() == mob.restY) mob.moveTo(mob.method_23317(), mob.method_23318() + dy * f, mob.method_23321());
        mob.method_18799(new class_243(dx * f, mob.method_18798().field_1351, dz * f));
        if (d * (1 - f) < 0.5) method_6340();
    }
}
