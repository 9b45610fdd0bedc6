// Stand-in for the game's living entity (LivingEntity), intermediary name class_1309.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public float field_6220, field_6283, field_6259, field_6241;
    private float health;
    private boolean sleeping;
    public class_1268 swungHand;
    private final Map<class_1268, class_1799> hands = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private final Map<class_1291, Integer> left = new HashMap<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    public float method_6032() { return health; }
    public float method_6063() { return type.health; }
    /**
     * Heals even at 0 health here, where the game's heal does nothing to a dead entity.
     */
    public void method_6025(float amount) { health = Math.min(method_6063(), health + amount); }

    // Host: takes damage; the entity dies at 0 health.
    public boolean damage(float amount) {
        // Any amount lands here, where the game's damage takes a source and can refuse it, as for
        // invulnerability.
        health = Math.max(0, health - amount);
        return true;
    }

    public boolean method_5805() { return health > 0; }
    /**
     * Always 3 damage here, where the game reads the attacker's attack-damage attribute.
     */
    public boolean method_6121(class_3218 world, class_1297 target) { return target instanceof class_1309 l && l.damage(3); }

    // A weaker or shorter effect does not replace a running one.
    public boolean method_6092(class_1293 e) {
        class_1291 t = e.method_5579();
        class_1293 o = effects.get(t);
        if (o != null && (o.method_5578() > e.method_5578()
                || o.method_5578() == e.method_5578() && left.get(t) > e.method_5584())) return false;
        effects.put(t, e);
        left.put(t, e.method_5584());
        return true;
    }

    public boolean hasEffect(class_1291 t) { return effects.containsKey(t); }
    public class_1293 getEffect(class_1291 t) { return effects.get(t); }

    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.field_8037); }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }
    public void method_6104(class_1268 hand) { swungHand = hand; }
    public class_1268 method_6058() { return class_1268.field_5808; }
    public boolean method_6113() { return sleeping; }
    public void setSleeping(boolean s) { sleeping = s; }
    public boolean method_6109() { return false; }

    public void method_6043() {
        class_243 v = method_18798();
        // Always 0.42 up here, without the game's jump-boost effect.
        method_18799(new class_243(v.field_1352, 0.42, v.field_1350));
    }

    void face(double x, double y, double z) {
        double dx = x - method_23317(), dy = y - method_23318(), dz = z - method_23321();
        yaw = field_6241 = field_6283 = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }

    @Override
    public void method_5773() {
        baseTick();
        field_6220 = field_6283;
        field_6259 = field_6241;
        left.replaceAll((t, n) -> n - 1);
        left.values().removeIf(n -> n <= 0);
        effects.keySet().retainAll(left.keySet());
        method_6007();
    }

    public void method_6007() {
        tickAi();
        travel();
    }

    void tickAi() {}

    @Override
    protected void method_5652(class_11372 view) { view.method_71464("Health", health); }

    @Override
    protected void method_5749(class_11368 view) { health = view.method_71423("Health", method_6063()); }
}
