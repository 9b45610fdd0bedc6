// Stand-in for the game's MinecraftClient (class_310): the client's player, task queue, entity renderers and resource packs.
package net.minecraft;

import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public class_1657 field_1724;
    /** Host: renderers built by EntityRendererRegistry, by entity type. */
    public final Map<class_1299<?>, class_897<?, ?>> renderers = new ConcurrentHashMap<>();
    /** Host: the client's resource pack manager; the mod's own resources are a bottom pack. */
    public final class_3283 packs = new class_3283(adder -> adder.accept(new class_3288(
            new class_9224("fabric", class_2561.method_43470("Mod resources"), class_5352.field_25348, Optional.empty()),
            info -> ClassLoader::getSystemResource, new class_9225(true, class_3288.class_3289.field_14281, true))));

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Host: runs the queued tasks on the calling thread. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /** Host: the client's resource at this id, from the top enabled pack down; null when no pack has it. */
    public URL resource(class_2960 id) throws IOException {
        String path = "assets/" + id.namespace() + "/" + id.path();
        for (class_3288 pack : packs.enabled.reversed()) {
            URL url = pack.factory().open(pack.info()).open(path);
            if (url != null) return url;
        }
        return null;
    }
}
