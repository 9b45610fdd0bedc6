// Stand-in for the game's NBT compound (NbtCompound), intermediary name class_2487.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public float method_66563(String key, float def) {
        return values.get(key) instanceof Float f ? f : def;
    }
}
