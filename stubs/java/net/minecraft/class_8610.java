// Stand-in for the game's ServerConfigurationNetworkHandler (class_8610): runs the added tasks one by one.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Consumer;

public class class_8610 {
    private final Queue<class_8605> tasks = new ArrayDeque<>();
    private final GameProfile profile;
    private final Consumer<class_2596<?>> sender;
    private class_8605 current;
    /** Host: every task completed, configuration finished. */
    public boolean finished;
    /** Host: the reason of the disconnect, null while connected. */
    public class_2561 disconnectReason;

    public class_8610(GameProfile profile, Consumer<class_2596<?>> sender) {
        this.profile = profile;
        this.sender = sender;
    }

    public void addTask(class_8605 task) {
        tasks.add(task);
    }

    public GameProfile method_52404() {
        return profile;
    }

    public void completeTask(class_8605.class_8606 key) {
        if (current == null || !current.method_52375().equals(key))
            throw new IllegalStateException("Unexpected request for task finish, current task: "
                    + (current == null ? null : current.method_52375()) + ", requested: " + key);
        current = null;
        startNextTask();
    }

    /** Host: starts the next added task, or finishes configuration when none is left. */
    public void startNextTask() {
        if (disconnectReason != null) return;
        current = tasks.poll();
        if (current == null) finished = true;
        else current.method_52376(sender);
    }

    public void method_52396(class_2561 reason) {
        if (disconnectReason != null) return;
        disconnectReason = reason;
        tasks.clear();
        current = null;
        System.out.println("Disconnected " + profile.name() + ": " + reason);
    }
}
