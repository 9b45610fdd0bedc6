/*
 * Registers a client join listener that, at most once per lastCheck window, queries the Modrinth
 * project API off the client thread and, if the first listed version number differs from the
 * installed mod version, posts an update message and a warning to the player's chat. The join
 * callback only gates and schedules; the HTTP call, parsing and comparison run in background
 * futures, and the chat output is queued back onto the client thread.
 */
package VersionChecker;

import ServerConfig.EnhancedCatsConfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.minecraft.class_124;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class CheckVersionMixin {


    public static void CheckVersion() {

        ClientPlayConnectionEvents.JOIN.register((listener, sender, client) -> {

            // Get the version using FabricLoader
            Optional<ModContainer> mod = FabricLoader.getInstance().getModContainer("enhanced-cats");
            // Unwraps the Optional with get(), so the mod must be loaded under this id.
            Version version = mod.get().getMetadata().getVersion();

            // Check player is not null at this time
            if (client.field_1724 == null) return;

            // Check if a day has passed
            long dayMillis = 24 * 60 * 60 * 1000;
            long now = System.currentTimeMillis();

            // dayMillis is 86,400,000; with lastCheck at 0 the gap always exceeds it and the check
            // runs, while a lastCheck one hour ago returns early.
            if (now - EnhancedCatsConfig.INSTANCE.lastCheck < dayMillis) return;

            // Version check

            CompletableFuture.runAsync(() -> {

                // The try covers the sleep and request setup on a common-pool thread; the
                // sendAsync callback below runs later, and its exceptions never reach the catch.
                try {

                    // Wait briefly before checking
                    Thread.sleep(1500);

                    // Create an HTTP client
                    HttpClient api_client = HttpClient.newHttpClient();

                    // Create the request
                    HttpRequest request = HttpRequest.newBuilder()
                            .uri(URI.create("https://api.modrinth.com/v2/project/enhanced-cats/version?loaders=%5B%22fabric%22%5D&game_versions=%5B%2226.2%22%5D&include_changelog=false"))
                            .header("User-Agent", "")
                            .GET()
                            .build();

                    // Send the request asynchronously
                    api_client.sendAsync(request, HttpResponse.BodyHandlers.ofString())
                            .thenAccept(response -> {

                                // Parse out the latest version
                                String json = response.body();

                                // A non-array body or an empty array throws inside this callback,
                                // which leaves the returned future completed exceptionally with
                                // nothing printed.
                                JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                                JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();

                                // Get the latest version from the json field
                                String versionString = jsonObject.get("version_number").getAsString();

                                // Compare version string to our current version string
                                if (!versionString.equals(version.toString())) {
                                    // The test is plain string inequality, so any mismatch,
                                    // including a local version newer than the listed one,
                                    // produces both messages.
                                    class_2561 warning = class_2561.method_43470("Never on other sources!").method_27692(class_124.field_1061);
                                    class_2561 message = class_2561.method_43470("There is a new version of Enhanced Cats available! (current: " + version + " available: " + versionString + ") Please update on Modrinth or CurseForge!").method_27692(class_124.field_1075);

                                    // Chat is touched only on the client thread; the update
                                    // message is sent before the warning.
                                    client.execute(() -> {
                                        // The player may have left the world by now.
                                        if (client.field_1724 == null) return;
                                        client.field_1724.method_7353(message, false);
                                        client.field_1724.method_7353(warning, false);
                                    });
                                }
                            });
                } catch (Exception e) {
                    // Runs for any exception, not only an interrupted sleep, setting the interrupt
                    // flag on the pool thread before printing the trace.
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }
            });
        });
    }
}
