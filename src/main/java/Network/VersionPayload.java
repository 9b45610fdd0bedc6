/*
 * Record carrying one version string under a fixed payload id, sent by the client from
 * SendHandshake; CODEC encodes by reading version() and decodes by passing the read value to the
 * constructor.
 */
package Network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record VersionPayload(String version) implements class_8710 {
    public static final class_9154<VersionPayload> ID = new class_9154<>(class_2960.method_60655("enhanced-cats", "version_sender"));
    public static final class_9139<ByteBuf, VersionPayload> CODEC = class_9139.method_56434(class_9135.field_48554, VersionPayload::version, VersionPayload::new);
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
