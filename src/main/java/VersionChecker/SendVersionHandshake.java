/*
 * Client-side handshake sender that reads the installed mod version and sends it to the server as
 * a VersionPayload over configuration networking.
 */
package VersionChecker;

import Network.VersionPayload;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientConfigurationNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;

@Environment(EnvType.CLIENT)
public class SendVersionHandshake {

    public static Version GetVersion() {
        Optional<ModContainer> mod = FabricLoader.getInstance().getModContainer("enhanced-cats");
        // Returns null instead of throwing when no mod with this id is loaded.
        return mod.map(modContainer -> modContainer.getMetadata().getVersion()).orElse(null);
    }

    public static void SendHandshake() {
        Version version = GetVersion();
        // Without a version, nothing is sent.
        if (version == null) return;
        ClientConfigurationNetworking.send(new VersionPayload(version.getFriendlyString()));
    }
}
