// Stand-in for the game's MinecraftServer: a task queue the host runs, and the command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** Host: registers the commands, as the game does when the server starts. */
    public MinecraftServer start() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        return this;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Host: runs the queued tasks on the calling thread. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
