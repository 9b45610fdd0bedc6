// Stand-in for Fabric API's ServerConfigurationConnectionEvents: CONFIGURE fires per configuring connection.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_8610;
import net.minecraft.server.MinecraftServer;

public final class ServerConfigurationConnectionEvents {
    public static final Event<Configure> CONFIGURE = new Event<>(listeners -> (handler, server) ->
            listeners.forEach(c -> c.onSendConfiguration(handler, server)));

    public interface Configure {
        void onSendConfiguration(class_8610 handler, MinecraftServer server);
    }
}
