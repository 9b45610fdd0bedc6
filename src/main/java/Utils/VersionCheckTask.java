/*
 * Configuration task that sends the server's mod version to a connecting client and disconnects
 * that client if its UUID is still in the shared pending map ten seconds later. On start it
 * records the UUID, sends a VersionRequestPayload, then schedules the timeout on a single
 * background thread shared by all tasks. The timeout hops back onto the server thread to
 * disconnect with a red message. KEY identifies the task to the configuration networking.
 */
package Utils;

import Network.VersionRequestPayload;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.ServerConfigurationNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.Version;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_8605;
import net.minecraft.class_8610;
import net.minecraft.server.MinecraftServer;

public class VersionCheckTask implements class_8605 {

    /**
     * The same key is returned for every connection's task.
     */
    public static final class_8606 KEY = new class_8606("enhanced_cats_version_check");

    public static class_1657 playerEntity;

    private final class_8610 handler;

    private final MinecraftServer server;

    public VersionCheckTask(class_8610 handler, MinecraftServer server) {
        this.handler = handler;
        this.server = server;
    }

    /**
     * One thread shared by all tasks; the timeout callbacks run on it, not on the server thread.
     */
    public static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    @Override
    public void method_52376(Consumer<class_2596<?>> connection) {
        // Unwraps the Optional with get(), so the mod must be loaded under this id.
        Version version = FabricLoader.getInstance().getModContainer("enhanced-cats").get().getMetadata().getVersion();
        // Mark the connection as pending and send the version request to the client
        UUID uuid = handler.method_52404().id();
        // Only the presence of the UUID matters below; the stored false is not read here.
        PendingConectionsMap.pendingChecks.put(uuid, false);
        connection.accept(ServerConfigurationNetworking.createS2CPacket(new VersionRequestPayload(version.getFriendlyString())));

        // Disconnect if the client has not answered within the timeout
        SCHEDULER.schedule(() -> {
            if (PendingConectionsMap.pendingChecks.containsKey(uuid)) {
                // Disconnecting is handed to server.execute because this check runs on the
                // scheduler thread.
                server.execute(() -> {
                handler.method_52396(class_2561.method_43470("Version Handshake has failed, make sure you have Enhanced Cats updated!").method_27692(class_124.field_1061));
                });
            }
        }, 10, TimeUnit.SECONDS);
    }

    @Override
    public class_8606 method_52375() {
        return KEY;
    }
}
