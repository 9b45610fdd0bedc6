// Stand-in for the game's client connection: carries one client through configuration, then into play.
package standin;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientConfigurationNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerConfigurationConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerConfigurationNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2596;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8610;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class Connection {
    /** The connection that ClientConfigurationNetworking.send goes through. */
    public static Connection current;
    public final MinecraftServer server;
    public final class_8610 handler;
    /** True: the client's registered receivers are skipped and S2C configuration payloads land in inbox. */
    public final boolean byHand;
    public final List<class_8710> inbox = new ArrayList<>();
    /** The client's player on the server, which play payloads come from. */
    public final class_3222 player;

    public Connection(MinecraftServer server, GameProfile profile, boolean byHand) {
        this.server = server;
        this.byHand = byHand;
        player = new class_3222(null, profile);
        handler = new class_8610(profile, packet -> toClient(((Packet) packet).payload()));
    }

    /** Fires CONFIGURE and starts the added tasks; the rest follows from the tasks and the answers. */
    public Connection configure() {
        current = this;
        ServerConfigurationConnectionEvents.CONFIGURE.invoker().onSendConfiguration(handler, server);
        handler.startNextTask();
        return this;
    }

    private void toClient(class_8710 payload) {
        if (handler.disconnectReason != null) return;
        class_8710 read = PayloadTypeRegistry.configurationS2C().transfer(payload);
        var receiver = ClientConfigurationNetworking.RECEIVERS.get(read.method_56479());
        if (byHand) inbox.add(read);
        else if (receiver != null) receiver.receive(read, new ClientConfigurationNetworking.Context());
    }

    /** Client to server during configuration. */
    public void sendConfig(class_8710 payload) {
        if (handler.disconnectReason != null) return;
        if (handler.finished) throw new IllegalStateException("Configuration already finished");
        class_8710 read = PayloadTypeRegistry.configurationC2S().transfer(payload);
        var receiver = ServerConfigurationNetworking.RECEIVERS.get(read.method_56479());
        if (receiver != null) receiver.receive(read, new ServerConfigurationNetworking.Context(server, handler));
    }

    /** Enters the world once configuration finished: sets the client's player and fires JOIN. */
    public void join(class_1657 player) {
        if (!handler.finished || handler.disconnectReason != null)
            throw new IllegalStateException("Configuration not finished or disconnected");
        class_310 client = class_310.method_1551();
        client.field_1724 = player;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(this, this, client);
    }

    /** Client to server in play. */
    public void sendPlay(class_8710 payload) {
        if (handler.disconnectReason != null) return;
        class_8710 read = PayloadTypeRegistry.playC2S().transfer(payload);
        var receiver = ServerPlayNetworking.RECEIVERS.get(read.method_56479());
        if (receiver != null) receiver.receive(read, new ServerPlayNetworking.Context(server, player));
    }

    /** The packet carrying a configuration payload to the client. */
    public record Packet(class_8710 payload) implements class_2596<Object> {
    }
}
