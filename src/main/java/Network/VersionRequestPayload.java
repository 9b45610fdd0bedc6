/*
 * Server-to-client counterpart of VersionPayload, with the same single-string layout and codec but
 * its own id; VersionCheckTask sends it carrying the server's installed mod version.
 */
package Network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record VersionRequestPayload(String version) implements class_8710 {
    public static final class_9154<VersionRequestPayload> ID = new class_9154<>(class_2960.method_60655("enhanced-cats", "version_requester"));
    public static final class_9139<ByteBuf, VersionRequestPayload> CODEC = class_9139.method_56434(class_9135.field_48554, VersionRequestPayload::version, VersionRequestPayload::new);
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
