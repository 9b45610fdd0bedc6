// Stand-in for Fabric API's ClientConfigurationNetworking: client receivers and sends during configuration.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_8710;
import standin.Connection;

public final class ClientConfigurationNetworking {
    public static final Map<class_8710.class_9154<?>, ConfigurationPayloadHandler> RECEIVERS = new ConcurrentHashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, ConfigurationPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_8710 payload) {
        if (Connection.current == null) throw new IllegalStateException("Not connected");
        Connection.current.sendConfig(payload);
    }

    public interface ConfigurationPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Carries nothing here, whereas Fabric's context gives the client and a response sender.
     */
    public record Context() {
    }
}
