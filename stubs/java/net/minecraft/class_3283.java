// Stand-in for the game's ResourcePackManager, intermediary name class_3283: asks its providers for packs, enables them.
package net.minecraft;

import java.util.*;

public class class_3283 {
    private final Set<class_3285> field_14227;
    /** Host: the enabled packs, bottom first. */
    public List<class_3288> enabled = List.of();

    public class_3283(class_3285... providers) {
        field_14227 = Collections.unmodifiableSet(new LinkedHashSet<>(List.of(providers)));
    }

    // Enables the required packs, each at its default position.
    public void method_14445() {
        List<class_3288> packs = new ArrayList<>();
        for (class_3285 provider : field_14227)
            provider.method_14453(pack -> {
                if (!pack.position().required()) return;
                if (pack.position().defaultPosition() == class_3288.class_3289.field_14280) packs.add(pack);
                else packs.addFirst(pack);
            });
        enabled = packs;
    }
}
