// Stand-in for the game's goal selector (GoalSelector), intermediary name class_1355.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1355 {
    private final Map<class_1352, Integer> goals = new LinkedHashMap<>();
    private final Map<class_1352.class_4134, class_1352> held = new EnumMap<>(class_1352.class_4134.class);

    public void method_6277(int priority, class_1352 goal) { goals.put(goal, priority); }

    // Stops goals that may not go on, starts those whose controls are free or held by a goal with a
    // higher priority number (which is stopped), then ticks the running ones.
    void tick() {
        for (class_1352 g : goals.keySet()) if (g.running && !g.method_6266()) stop(g);
        goals.forEach((g, p) -> {
            if (g.running || !g.controls.stream().allMatch(c -> !held.containsKey(c) || goals.get(held.get(c)) > p)
                    || !g.method_6264()) return;
            for (class_1352.class_4134 c : g.controls) {
                class_1352 o = held.get(c);
                if (o != null) stop(o);
                held.put(c, g);
            }
            g.running = true;
            g.method_6269();
        });
        for (class_1352 g : goals.keySet()) if (g.running) g.method_6268();
    }

    private void stop(class_1352 g) {
        g.running = false;
        held.values().removeIf(o -> o == g);
        g.method_6270();
    }
}
