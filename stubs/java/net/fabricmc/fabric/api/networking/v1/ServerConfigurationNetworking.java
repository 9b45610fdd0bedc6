// Stand-in for Fabric API's ServerConfigurationNetworking: configuration receivers and the S2C payload packet.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_2596;
import net.minecraft.class_8610;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;
import standin.Connection;

public final class ServerConfigurationNetworking {
    public static final Map<class_8710.class_9154<?>, ConfigurationPacketHandler> RECEIVERS = new ConcurrentHashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, ConfigurationPacketHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static class_2596<?> createS2CPacket(class_8710 payload) {
        return new Connection.Packet(payload);
    }

    public interface ConfigurationPacketHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Holds only the server and handler, whereas Fabric's context also gives a response sender.
     */
    public record Context(MinecraftServer server, class_8610 networkHandler) {
    }
}
