// Stand-in for the game's world (World), intermediary name class_1937.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private boolean raining, thundering;
    private long time;

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    /**
     * Always true here, where the game returns false when nothing changes or the position is
     * outside the world.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }

    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 s = method_8320(pos);
        if (s.method_26215()) return false;
        blocks.remove(pos);
        sounds.add("block." + s.method_26204().id + ".break");
        // Drops an empty stack here instead of the block's loot.
        if (drop) method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, class_1799.field_8037));
        return true;
    }

    public boolean method_8649(class_1297 e) {
        e.world = this;
        return entities.add(e);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> r = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && e.method_5805() && e.method_5829().method_994(box) && filter.test(type.cast(e)))
                r.add(type.cast(e));
        return r;
    }

    public List<class_1657> method_18456() {
        return entities.stream().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList();
    }

    public void setRaining(boolean b) { raining = b; }
    public void setThundering(boolean b) { thundering = b; }
    public void setTimeOfDay(long t) { time = t; }
    public boolean method_8419() { return raining; }
    public boolean method_8546() { return thundering; }
    public boolean method_8530() { return time % 24000 < 12000; }
    public boolean method_8608() { return false; }

    // Open sky: nothing but air in the 64 blocks above.
    public boolean method_8311(class_2338 pos) {
        for (int i = 1; i <= 64; i++)
            if (!method_22347(new class_2338(pos.method_10263(), pos.method_10264() + i, pos.method_10260()))) return false;
        return true;
    }

    public void method_8406(class_2400 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle.id());
    }

    // Host: ticks every live entity once, advances time, drops the dead.
    public void tick() {
        for (class_1297 e : new ArrayList<>(entities)) if (e.method_5805()) e.method_5773();
        time++;
        entities.removeIf(e -> !e.method_5805());
    }
}
