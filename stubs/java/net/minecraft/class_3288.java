// Stand-in for the game's ResourcePackProfile, intermediary name class_3288: a pack's info, opener and position.
package net.minecraft;

import java.io.IOException;
import org.slf4j.LoggerFactory;

public record class_3288(class_9224 info, class_7680 factory, class_9225 position) {
    // Null, with a warning, without pack.mcmeta.
    public static class_3288 method_45275(class_9224 info, class_7680 factory, class_3264 type, class_9225 position) {
        try {
            if (factory.open(info).open("pack.mcmeta") != null) return new class_3288(info, factory, position);
        } catch (IOException ignored) {
        }
        LoggerFactory.getLogger(class_3288.class).warn("Missing metadata in pack {}", info.id());
        return null;
    }

    public enum class_3289 {
        field_14280, // TOP
        field_14281 // BOTTOM
    }

    @FunctionalInterface
    public interface class_7680 {
        // Host: opens the pack.
        class_3262 open(class_9224 info);
    }
}
