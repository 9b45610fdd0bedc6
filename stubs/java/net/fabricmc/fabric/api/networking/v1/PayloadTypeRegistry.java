// Stand-in for Fabric API's PayloadTypeRegistry: codecs per direction and phase; payloads cross as bytes through them.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    /**
     * Only three directions exist here; Fabric also offers a play S2C registry.
     */
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry(), CONFIG_S2C = new PayloadTypeRegistry(),
            CONFIG_C2S = new PayloadTypeRegistry();
    private final Map<String, class_9139> codecs = new ConcurrentHashMap<>();

    public static PayloadTypeRegistry playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry configurationS2C() {
        return CONFIG_S2C;
    }

    public static PayloadTypeRegistry configurationC2S() {
        return CONFIG_C2S;
    }

    /**
     * Returns nothing here, unlike Fabric, whose register returns the registered payload type.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super ByteBuf, T> codec) {
        if (codecs.putIfAbsent(id.comp_2242().toString(), codec) != null)
            throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered");
    }

    /** Host: writes the payload (id, then body) to bytes and reads it back as the other side does. */
    public class_8710 transfer(class_8710 payload) {
        String id = payload.method_56479().comp_2242().toString();
        ByteBuf buf = Unpooled.buffer();
        class_9135.field_48554.encode(buf, id);
        codec(id).encode(buf, payload);
        class_8710 read = (class_8710) codec(class_9135.field_48554.decode(buf)).decode(buf);
        if (buf.isReadable()) throw new IllegalStateException("Payload " + id + " left " + buf.readableBytes() + " bytes unread");
        return read;
    }

    private class_9139 codec(String id) {
        class_9139 codec = codecs.get(id);
        if (codec == null) throw new IllegalStateException("Payload type " + id + " is not registered for this direction");
        return codec;
    }
}
