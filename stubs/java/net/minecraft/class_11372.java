// Stand-in for the game's save-data writer (WriteView), intermediary name class_11372; read it back with new class_11368(view).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_11372 {
    public final Map<String, Object> data = new HashMap<>();

    public void method_71469(String key, String value) {
        data.put(key, value);
    }

    public void method_71464(String key, float value) {
        data.put(key, value);
    }

    public void method_71472(String key, boolean value) {
        data.put(key, value);
    }

    public void method_71465(String key, int value) {
        data.put(key, value);
    }
}
