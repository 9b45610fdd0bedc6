// Stand-in for the game's simple inventory (SimpleInventory), intermediary name class_1277; stacks hold up to 64.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
    private final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public class_1799 method_5491(class_1799 s) {
        int n = s.method_7947();
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < stacks.length && n > 0; i++) {
                class_1799 t = stacks[i];
                if (pass == 1 && t.method_7960()) stacks[i] = t = new class_1799(s.item, 0);
                if (t.item == s.item && (pass == 1 || t.count > 0)) {
                    // Caps every stack at 64 whatever the item, whereas the game uses each item's
                    // own maximum count.
                    int m = Math.min(n, 64 - t.count);
                    t.count += m;
                    n -= m;
                }
            }
        return n > 0 ? new class_1799(s.item, n) : class_1799.field_8037;
    }

    public int method_18861(class_1792 item) {
        return Arrays.stream(stacks).filter(t -> t.method_31574(item)).mapToInt(class_1799::method_7947).sum();
    }

    public class_1799 method_20631(class_1792 item, int n) {
        int r = 0;
        for (class_1799 t : stacks)
            if (t.method_31574(item)) {
                int m = Math.min(n - r, t.count);
                t.count -= m;
                r += m;
            }
        return new class_1799(item, r);
    }
}
