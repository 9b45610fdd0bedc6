// Stand-in for the game's MinecraftClient (class_310): the client's player, task queue and entity renderers.
package net.minecraft;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public class_1657 field_1724;
    /** Host: renderers built by EntityRendererRegistry, by entity type. */
    public final Map<class_1299<?>, class_897<?, ?>> renderers = new ConcurrentHashMap<>();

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
}
