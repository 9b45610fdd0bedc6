// Stand-in for the game's entity (Entity), intermediary name class_1297.
package net.minecraft;

public abstract class class_1297 {
    public final class_1299<?> type;
    class_1937 world;
    private double x, y, z, lastX, lastY, lastZ;
    private class_243 velocity = new class_243(0, 0, 0);
    float yaw, pitch;
    public float field_6004;
    public int field_6012;
    protected final class_5819 field_5974 = class_5819.method_43047();
    private final class_2945 tracker;
    private class_2561 customName;
    private boolean nameVisible, sneaking;
    class_1297 vehicle;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 b = new class_2945.class_9222(this);
        method_5693(b);
        tracker = b.method_56914();
    }

    protected void method_5693(class_2945.class_9222 builder) {}

    public class_2945 method_5841() { return tracker; }
    public class_1937 method_73183() { return world; }
    public class_5819 method_59922() { return field_5974; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_73189() { return new class_243(x, y, z); }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_5814(double x, double y, double z) {
        moveTo(x, y, z);
        lastX = x; lastY = y; lastZ = z;
    }

    // Moves without counting as a teleport.
    void moveTo(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_60491(class_243 v) { velocity = velocity.method_1019(v); }
    public class_243 method_60478() { return new class_243(x - lastX, y - lastY, z - lastZ); }

    public class_238 method_5829() {
        double w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public double method_5649(double x, double y, double z) {
        double a = this.x - x, b = this.y - y, c = this.z - z;
        return a * a + b * b + c * c;
    }

    public double method_5858(class_1297 e) { return method_5649(e.x, e.y, e.z); }
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }
    public boolean method_24516(class_1297 e, double r) { return method_5858(e) < r * r; }

    public boolean method_43259(class_1297 e, double h, double v) {
        double a = e.x - x, c = e.z - z;
        return a * a + c * c < h * h && Math.abs(e.y - y) < v;
    }

    public float method_36455() { return pitch; }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 method_5797() { return customName; }
    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470(type.name); }
    public void method_5880(boolean v) { nameVisible = v; }
    public boolean isCustomNameVisible() { return nameVisible; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean s) { sneaking = s; }
    /**
     * Always false here, whereas the game tracks a sprinting flag.
     */
    public boolean method_5624() { return false; }
    public boolean method_5681() { return method_5799(); }
    /**
     * Always true here, even for removed entities, whereas the game reports false once the entity
     * is removed.
     */
    public boolean method_5805() { return true; }

    /**
     * Worked out from the block beneath at call time, whereas the game reads a flag that is set
     * while the entity moves.
     */
    public boolean method_24828() {
        class_2338 b = method_24515().method_10074();
        return y == Math.floor(y) && solid(b);
    }

    private boolean solid(class_2338 b) {
        return world.method_8320(b).method_26212(world, b);
    }

    public boolean method_5799() {
        return world.method_8320(method_24515()).method_26227().method_15767(class_3486.field_15517);
    }

    /**
     * Always succeeds and leaves the vehicle with no record of its rider, whereas the game checks
     * whether riding is allowed and adds the passenger.
     */
    public boolean method_5804(class_1297 v) {
        vehicle = v;
        return true;
    }

    public void method_5848() { vehicle = null; }

    public boolean method_5765() { return vehicle != null; }

    /**
     * Volume and pitch are ignored and only the sound's id is recorded on the world, whereas the
     * game plays the sound at the entity.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) { world.sounds.add(sound.id()); }

    public void method_5773() {
        baseTick();
        travel();
    }

    void baseTick() {
        lastX = x; lastY = y; lastZ = z;
        field_6004 = pitch;
        field_6012++;
    }

    // Velocity moves the entity along x and z, up one block onto a solid block it walks into (stopped when the
    // block above that is solid too); it falls onto the solid block under it; horizontal speed fades.
    void travel() {
        if (vehicle != null) {
            moveTo(vehicle.x, vehicle.y + vehicle.type.height, vehicle.z);
            return;
        }
        double nx = x + velocity.field_1352, nz = z + velocity.field_1350;
        class_2338 ahead = new class_2338((int) Math.floor(nx), (int) Math.floor(y), (int) Math.floor(nz));
        if (!solid(ahead)) { x = nx; z = nz; }
        else if (!solid(ahead.method_10084())) { x = nx; z = nz; y = ahead.method_10264() + 1; }
        double vy = velocity.field_1351 - 0.08, ny = y + vy;
        for (int b = (int) Math.ceil(y) - 1; vy < 0 && b >= Math.floor(ny); b--)
            if (solid(new class_2338((int) Math.floor(x), b, (int) Math.floor(z)))) { ny = b + 1; vy = 0; }
        y = ny;
        velocity = new class_243(velocity.field_1352 * 0.5, vy * 0.98, velocity.field_1350 * 0.5);
    }

    public void method_5647(class_11372 view) {
        if (customName != null) view.method_71469("CustomName", customName.getString());
        method_5652(view);
    }

    public void method_5651(class_11368 view) {
        String n = view.method_71428("CustomName", "");
        if (!n.isEmpty()) customName = class_2561.method_43470(n);
        method_5749(view);
    }

    protected void method_5652(class_11372 view) {}
    protected void method_5749(class_11368 view) {}
}
