/*
 * Registers a configuration listener that queues a new VersionCheckTask for every connecting
 * client, so the handshake runs before play starts.
 */
package Utils;

import net.fabricmc.fabric.api.networking.v1.ServerConfigurationConnectionEvents;

public class CheckVersion {

    public static void VersionChecker() {
        ServerConfigurationConnectionEvents.CONFIGURE.register((listener, server) -> {
            listener.addTask(new VersionCheckTask(listener, server));
        });
    }

}
