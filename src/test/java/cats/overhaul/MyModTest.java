/*
 * Checks the mod's setup end to end against a MinecraftServer started fresh for each test after
 * Loader.start. It covers registered payloads, receivers, command and item callback; the config
 * file on first load, with missing fields, and on reload; operator-only config sync; the version
 * handshake during configuration; and calling tamed cats by item use. restoreConfig replaces the
 * static INSTANCE, deletes the file and loads again, so each test starts from defaults and a
 * freshly written file.
 */
package cats.overhaul;

import static org.junit.jupiter.api.Assertions.*;

import Network.ConfigSyncPayload;
import Network.VersionPayload;
import Network.VersionRequestPayload;
import ServerConfig.ConfigManager;
import ServerConfig.EnhancedCatsConfig;
import Utils.PendingConectionsMap;
import VersionChecker.SendVersionHandshake;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.client.networking.v1.ClientConfigurationNetworking;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import standin.Connection;
import standin.Loader;
import standin.TestWorld;

class MyModTest {
    static final Path CFG = FabricLoader.getInstance().getConfigDir().resolve("enhanced-cats.json");
    static final class_1268 HAND = class_1268.field_5808;
    MinecraftServer server;

    @BeforeEach
    void start() {
        Loader.start();
        server = new MinecraftServer().start();
    }

    @AfterEach
    void restoreConfig() throws Exception {
        // Replacing INSTANCE before deleting and loading keeps changed fields or a broken file
        // from leaking into the next test.
        EnhancedCatsConfig.INSTANCE = new EnhancedCatsConfig();
        Files.deleteIfExists(CFG);
        ConfigManager.load();
    }

    Connection connect(boolean byHand) {
        // With byHand true the connection sends no version answer by itself and the test sends one
        // or none; with false the handshake completes on its own.
        return new Connection(server, new GameProfile(UUID.randomUUID(), "P"), byHand).configure();
    }

    int reload() throws Exception {
        // Returns the command's result; tests expect 1 on success.
        return server.dispatcher.execute("enhanced-cats reload", new class_2168());
    }

    @Test
    void startRegistersPayloadsReceiversCheckerCallbackAndCommand() throws Exception {
        var sync = new ConfigSyncPayload(true, false);
        // transfer must round-trip an equal payload for both the play and configuration
        // directions.
        assertEquals(sync, PayloadTypeRegistry.playC2S().transfer(sync));
        assertEquals(new VersionPayload("2"), PayloadTypeRegistry.configurationC2S().transfer(new VersionPayload("2")));
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(ConfigSyncPayload.ID));
        assertTrue(ServerConfigurationNetworking.RECEIVERS.containsKey(VersionPayload.ID));
        assertTrue(ClientConfigurationNetworking.RECEIVERS.containsKey(VersionRequestPayload.ID));
        // A new connection must receive exactly one version request carrying 1.0.0.
        assertEquals(List.of(new VersionRequestPayload("1.0.0")), connect(true).inbox);
        var w = new TestWorld();
        class_1451 cat = w.cat(3, 0, true);
        cat.method_16088(true);
        w.owner.method_6122(HAND, new class_1799(class_1802.field_8429));
        // After method_16088(true), using field_8429 clears method_16086, showing the item-use
        // callback is registered.
        w.owner.useItem(HAND);
        assertFalse(cat.method_16086());
        assertEquals(1, reload());
        assertEquals(List.of(), Loader.MIXIN_ERRORS);
    }

    @Test
    void configFileWrittenOnFirstLoadAndMissingFieldsKeepDefaults() throws Exception {
        Files.deleteIfExists(CFG);
        ConfigManager.load();
        // The written file must match Gson's tree of the default config field by field.
        assertEquals(new Gson().toJsonTree(EnhancedCatsConfig.INSTANCE), JsonParser.parseString(Files.readString(CFG)));
        Files.writeString(CFG, "{\"purrEffect\": false}");
        // A file naming only purrEffect changes that field and leaves huntFish at its default
        // true.
        ConfigManager.load();
        assertFalse(EnhancedCatsConfig.INSTANCE.purrEffect);
        assertTrue(EnhancedCatsConfig.INSTANCE.huntFish);
    }

    @Test
    void reloadCommandReadsEditedFileAndKeepsValuesOnBrokenFile() throws Exception {
        Files.writeString(CFG, "{\"huntFish\": false}");
        var src = new class_2168();
        assertEquals(1, server.dispatcher.execute("enhanced-cats reload", src));
        assertEquals("Enhanced Cats config reloaded", src.feedback.get(0).getString());
        var loaded = EnhancedCatsConfig.INSTANCE;
        assertFalse(loaded.huntFish);
        // A truncated object and an empty file both fail to load; INSTANCE must stay the very
        // object from the good load.
        for (String broken : List.of("{\"huntFish\": tru", "")) {
            Files.writeString(CFG, broken);
            reload();
            assertSame(loaded, EnhancedCatsConfig.INSTANCE);
        }
    }

    @Test
    void configSyncPayloadTurnsOffForcedNameTag() {
        var w = new TestWorld();
        class_1451 cat = w.cat(1, 0, true);
        w.tick(1);
        assertTrue(cat.isCustomNameVisible());
        var c = connect(false);
        c.sendPlay(new ConfigSyncPayload(false, false));
        server.runTasks();
        // From a player without a raised permission level the payload changes nothing; the message
        // names that reason.
        assertTrue(EnhancedCatsConfig.INSTANCE.forceName && EnhancedCatsConfig.INSTANCE.shouldShowMood, "not an operator");
        // At level 2 the same payload sets both fields off, and the name is hidden on the next
        // tick.
        c.player.permissionLevel = 2;
        c.sendPlay(new ConfigSyncPayload(false, false));
        server.runTasks();
        assertFalse(EnhancedCatsConfig.INSTANCE.forceName);
        assertFalse(EnhancedCatsConfig.INSTANCE.shouldShowMood);
        w.tick(1);
        assertFalse(cat.isCustomNameVisible());
    }

    @Test
    void versionHandshakeSameOtherAndNoAnswer() throws Exception {
        var silent = connect(true);
        var same = connect(false);
        server.runTasks();
        assertTrue(same.handler.finished);
        assertNull(same.handler.disconnectReason);
        // A matching version removes its pendingChecks entry, keyed by the id from method_52404.
        assertFalse(PendingConectionsMap.pendingChecks.containsKey(same.handler.method_52404().id()));
        var other = connect(true);
        other.sendConfig(new VersionPayload("0.9.0"));
        server.runTasks();
        assertEquals("Versions of Enhanced Cats are not the same: (client: 0.9.0 server: 1.0.0)",
                other.handler.disconnectReason.getString());
        assertNull(silent.handler.disconnectReason);
        // Sleeping 10.5 seconds passes the handshake wait for the silent connection, so runTasks
        // disconnects it while the matching one stays connected.
        Thread.sleep(10_500);
        server.runTasks();
        assertEquals("Version Handshake has failed, make sure you have Enhanced Cats updated!",
                silent.handler.disconnectReason.getString());
        assertNull(same.handler.disconnectReason);
    }

    @Test
    void sendHandshakeDeliversVersionDuringConfiguration() {
        var c = connect(true);
        assertFalse(c.handler.finished);
        // SendHandshake answers the open configuration connection, which finishes once queued
        // tasks run.
        SendVersionHandshake.SendHandshake();
        server.runTasks();
        assertTrue(c.handler.finished);
        assertNull(c.handler.disconnectReason);
    }

    @Test
    void ownerCallsOwnFreeCatsWithFishOnly() {
        var w = new TestWorld();
        class_1451 a = w.cat(10.5, 0.5, true), b = w.cat(0.5, 10.5, true), stranger = w.cat(-9.5, 0.5, true),
                wild = w.cat(0.5, -9.5, false), ordered = w.cat(-7.5, -7.5, true);
        stranger.setOwner(new class_3222(w.world, new GameProfile(UUID.randomUUID(), "S")));
        // ordered gets method_24346(true) and is left out of the method_16088 loop below.
        ordered.method_24346(true);
        List<class_1451> called = List.of(a, b), left = List.of(stranger, wild, ordered);
        for (class_1451 c : List.of(a, b, stranger, wild)) c.method_16088(true);
        w.tick(1);
        // Using field_8229 leaves a and b in method_16086; only field_8429 changes them.
        w.owner.method_6122(HAND, new class_1799(class_1802.field_8229));
        w.owner.useItem(HAND);
        assertTrue(a.method_16086() && b.method_16086());
        var cod = new class_1799(class_1802.field_8429, 3);
        w.owner.method_6122(HAND, cod);
        // The result is field_5811 and the count stays 3, so no fish is used up.
        assertEquals(class_1269.field_5811, w.owner.useItem(HAND));
        assertEquals(3, cod.method_7947());
        for (class_1451 c : called) assertTrue(!c.method_16086() && c.method_5942().method_23966());
        // stranger, owned by another player, and the untamed wild cat keep their pose.
        assertTrue(stranger.method_16086() && wild.method_16086());
        w.tick(80);
        // After 80 ticks the called cats are within 2 of the owner by method_5739, while the
        // others stay beyond 9.
        for (class_1451 c : called) assertTrue(c.method_5739(w.owner) < 2);
        for (class_1451 c : left) assertTrue(c.method_5739(w.owner) > 9);
    }
}
