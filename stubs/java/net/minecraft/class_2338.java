// Stand-in for the game's block position (BlockPos), intermediary name class_2338.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    /**
     * Eager here, with a new position each time, where the game yields lazily through one reused
     * mutable position that callers copy with method_10062.
     */
    public static Iterable<class_2338> method_25996(class_2338 o, int rx, int ry, int rz) {
        List<class_2338> l = new ArrayList<>();
        for (int x = -rx; x <= rx; x++)
            for (int y = -ry; y <= ry; y++)
                for (int z = -rz; z <= rz; z++) l.add(o.method_10069(x, y, z));
        l.sort(Comparator.comparingInt(p -> Math.abs(p.method_10263 - o.method_10263)
                + Math.abs(p.method_10264 - o.method_10264) + Math.abs(p.method_10260 - o.method_10260)));
        return l;
    }

    public class_2338 method_10069(int x, int y, int z) {
        return new class_2338(method_10263 + x, method_10264 + y, method_10260 + z);
    }

    public class_2338 method_10093(class_2350 d) {
        return method_10069(d.x, d.y, d.z);
    }

    public class_2338 method_10062() {
        return this;
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public boolean method_19771(class_2338 p, double d) {
        double x = p.method_10263 - method_10263, y = p.method_10264 - method_10264, z = p.method_10260 - method_10260;
        return x * x + y * y + z * z < d * d;
    }
}
