// Stand-in for the game's entity data tracker (DataTracker) and its builder class_9222, intermediary name class_2945.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out tracked-data keys from one global counter, ignoring owner class and handler, where the
 * game numbers keys per entity class.
 */
public class class_2945 {
    private static int nextId;
    private final Map<Integer, Object> values;

    private class_2945(Map<Integer, Object> values) {
        this.values = values;
    }

    public static synchronized <T> class_2940<T> method_12791(Class<?> owner, class_2943<T> handler) {
        return new class_2940<>(nextId++);
    }

    private int id(class_2940<?> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unregistered tracked data " + key.id());
        return key.id();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) values.get(id(key));
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        values.put(id(key), value);
    }

    public static class class_9222 {
        private final Map<Integer, Object> values = new HashMap<>();

        public class_9222(Object entity) {
        }

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            if (values.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate tracked data " + key.id());
            return this;
        }

        public class_2945 method_56914() {
            return new class_2945(values);
        }
    }
}
