// Stand-in for the game's save-data reader (ReadView), intermediary name class_11368; reads the map a class_11372 wrote.
package net.minecraft;

import java.util.Map;

public class class_11368 {
    private final Map<String, Object> data;

    public class_11368(class_11372 written) {
        data = written.data;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T def) {
        Object v = data.get(key);
        return def.getClass().isInstance(v) ? (T) v : def;
    }

    public String method_71428(String key, String def) {
        return get(key, def);
    }

    public float method_71423(String key, float def) {
        return get(key, def);
    }

    public boolean method_71433(String key, boolean def) {
        return get(key, def);
    }

    public int method_71424(String key, int def) {
        return get(key, def);
    }
}
