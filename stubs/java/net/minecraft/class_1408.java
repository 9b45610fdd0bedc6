// Stand-in for the game's mob navigation (EntityNavigation), intermediary name class_1408.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 target;
    private double tx, tz, speed;
    private boolean idle = true;

    public class_1408(class_1308 mob) { this.mob = mob; }

    public boolean method_6337(double x, double y, double z, double speed) {
        aim(x, z);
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

    // The centre of the block at x, z.
    private void aim(double x, double z) {
        tx = Math.floor(x) + 0.5;
        tz = Math.floor(z) + 0.5;
    }

    public boolean method_6357() { return idle; }
    public boolean method_23966() { return !idle; }

    // Along x and z straight toward the centre of the target's block, 0.2 blocks a tick at speed 1.0 (as
    // velocity; the mob's own movement steps up and falls); idle within half a block.
    void tick() {
        if (idle || mob.method_5765()) return;
        if (target != null) aim(target.method_23317(), target.method_23321());
        double dx = tx - mob.method_23317(), dz = tz - mob.method_23321();
        double d = Math.sqrt(dx * dx + dz * dz), f = d == 0 ? 0 : Math.min(1, 0.2 * speed / d);
        mob.face(tx, mob.method_23318(), tz);
        mob.method_18799(new class_243(dx * f, mob.method_18798().field_1351, dz * f));
        if (d * (1 - f) < 0.5) method_6340();
    }
}
