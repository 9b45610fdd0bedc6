/*
 * Client tests for the cat models. They check rendering through the renderer registered for the
 * cat entity type: texture per variant, pose animation, fatness scaling, collar draw and tint,
 * kitten scale and attack animation. They also check that shipped asset folders are copied to the
 * user folders with user edits kept, that models are read back from those folders, and that a
 * version message is sent on join. Helpers render a cat, list sorted file names, join a player to
 * a server and poll client tasks.
 */
package GeoData;

import static org.junit.jupiter.api.Assertions.*;

import Interfaces.CatStatesSync;
import com.mojang.authlib.GameProfile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.GeckoLibException;
import software.bernie.geckolib.renderer.GeoReplacedEntityRenderer.Result;
import standin.Connection;
import standin.Loader;
import standin.TestWorld;
import standin.VersionServer;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GeoInitTest {
    @BeforeEach
    void start() {
        // Runs before every test method.
        Loader.start();
    }

    /**
     * Looks up the renderer stored for the entity type cats are built with, renders the cat with
     * 1f as the second argument, and casts the output to Result.
     */
    static Result render(class_1451 cat) {
        return (Result) class_310.method_1551().renderers.get(class_1299.field_16281).render(cat, 1f);
    }

    /**
     * Sorting makes the comparison independent of listing order, and try-with-resources closes the
     * directory stream.
     */
    static List<String> names(Path dir) throws Exception {
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(p -> p.getFileName().toString()).sorted().toList();
        }
    }

    @Test
    void rendererTextureAnimationFatnessCollarKittenAndAttack() {
        var w = new TestWorld();
        // wild is the only cat created with false; thin keeps its starting fatness as the
        // baseline.
        class_1451 fat = w.cat(1, 0, true), thin = w.cat(2, 0, true), wild = w.cat(3, 0, false), kitten = w.cat(4, 0, true);
        fat.setVariant("minecraft:calico");
        fat.setCollarColor(class_1767.field_7966);
        ((CatStatesSync) fat).enhancedCats$setFatness(2f);
        fat.method_6179(true);
        Result r = render(fat);
        // A variant in the minecraft namespace maps to a texture of the same name in the mod's
        // namespace.
        assertEquals(class_2960.method_60655("enhanced-cats", "textures/entity/cat/calico.png"), r.texture());
        assertEquals("misc.sitting", r.animations().get("main_controller"));
        // A fatness of 2 must widen the body bone by more than 0.5 over the baseline cat.
        assertTrue(r.bones().get("body").scaleX > render(thin).bones().get("body").scaleX + 0.5f);
        // Exactly one extra draw, on the collar bone, using the cat's own texture.
        assertEquals(1, r.draws().size());
        assertEquals("collar", r.draws().get(0).bone());
        assertEquals(r.texture(), r.draws().get(0).texture());
        // The dye colour is made fully opaque by setting the top byte with 0xFF000000.
        assertEquals(class_1767.field_7966.method_16357() | 0xFF000000, r.draws().get(0).color());
        // A variant from another namespace still maps to the mod's texture of the same name.
        wild.setVariant("othermod:tiger");
        Result u = render(wild);
        assertEquals(class_2960.method_60655("enhanced-cats", "textures/entity/cat/tiger.png"), u.texture());
        // The cat created with false hides collar and medal and adds no draw.
        assertTrue(u.bones().get("collar").hidden && u.bones().get("medal").hidden && u.draws().isEmpty());
        // After method_7217(-12000) and one tick, the kitten must render more than 0.2 smaller in
        // x than the fat cat.
        kitten.method_7217(-12000);
        w.tick(1);
        assertTrue(render(kitten).scale().x < r.scale().x - 0.2f);
        ((CatStatesSync) thin).ec$setAttacking(true);
        Result a = render(thin);
        // Attacking switches main_controller to misc.attack_right at double speed.
        assertEquals("misc.attack_right", a.animations().get("main_controller"));
        assertEquals(2f, a.speeds().get("main_controller"));
    }

    @Test
    void assetFolderCopiedAndUserFilesKept() throws Exception {
        var mod = FabricLoader.getInstance().getModContainer(GeoInit.MODID).get();
        // Each user folder must hold exactly the file names shipped in the matching assets folder.
        assertEquals(names(mod.findPath("assets/enhanced-cats/geo").get()), names(GeoInit.GEO_DIR));
        assertEquals(names(mod.findPath("assets/enhanced-cats/animations").get()), names(GeoInit.ANIMATION_DIR));
        Path cat = mod.findPath("assets/enhanced-cats/textures/entity/cat").get();
        assertEquals(names(cat), names(GeoInit.TEXTURES_DIR));
        Path readme = GeoInit.ROOT_DIR.resolve("README.txt"), calico = GeoInit.TEXTURES_DIR.resolve("calico.png"),
                tabby = GeoInit.TEXTURES_DIR.resolve("tabby.png");
        // The root also gets pack.mcmeta, which a folder pack needs, and a README.
        assertTrue(Files.exists(GeoInit.ROOT_DIR.resolve("pack.mcmeta")) && Files.exists(readme));
        // User changes: one texture overwritten, one deleted, and the README deleted.
        Files.writeString(calico, "mine");
        Files.delete(tabby);
        Files.delete(readme);
        // a second client start; it adds a second JOIN listener, so the update-check test runs first
        new GeoInit().onInitializeClient();
        // The edited texture is kept, while the deleted files come back, the texture byte for byte
        // equal to the shipped one.
        assertArrayEquals("mine".getBytes(), Files.readAllBytes(calico));
        assertArrayEquals(Files.readAllBytes(cat.resolve("tabby.png")), Files.readAllBytes(tabby));
        assertTrue(Files.exists(readme));
        Path model = GeoInit.GEO_DIR.resolve("cat.geo.json");
        String geo = Files.readString(model);
        try {
            // A tail bone inserted into the user model must show up in the next render.
            Files.writeString(model, geo.replace("\"bones\": [", "\"bones\": [{\"name\": \"tail\"},"));
            assertTrue(render(new TestWorld().cat(1, 0, true)).bones().containsKey("tail"));
            Files.delete(model);
            // With the model file gone, rendering must throw GeckoLibException with Unable to find
            // model in its message.
            assertTrue(assertThrows(GeckoLibException.class, () -> render(new TestWorld().cat(1, 0, true)))
                    .getMessage().contains("Unable to find model"));
        } finally {
            // Restoring the model text in finally keeps later renders working even if an assertion
            // fails.
            Files.writeString(model, geo);
        }
    }

    @Test
    @Order(1)
    void updateCheckOnJoinTellsOfOtherVersionOnly() throws Exception {
        // The served list has 1.2.0 as its version_number, which differs from the running 1.0.0.
        VersionServer vs = VersionServer.start("[{\"version_number\":\"1.2.0\"}]");
        try {
            var server = new MinecraftServer().start();
            var w = new TestWorld();
            join(server, w.owner);
            // Polls up to 50 times, 100 ms apart, until two messages have arrived.
            for (int i = 0; i < 50 && w.owner.messages.size() < 2; i++) poll();
            assertEquals(List.of("There is a new version of Enhanced Cats available! (current: 1.0.0 available: 1.2.0)"
                            + " Please update on Modrinth or CurseForge!", "Never on other sources!"),
                    w.owner.messages.stream().map(class_2561::getString).toList());
            // Once the served version equals the running one, the second join must still make a
            // request but add no message.
            vs.json = "[{\"version_number\":\"1.0.0\"}]";
            join(server, w.owner);
            for (int i = 0; i < 50 && vs.requests.size() < 2; i++) poll();
            // The extra second gives a late message time to arrive before the counts are checked.
            Thread.sleep(1000);
            poll();
            assertEquals(2, vs.requests.size());
            assertEquals(2, w.owner.messages.size());
        } finally {
            vs.stop();
        }
    }

    /**
     * Configures a connection with a random profile named P, runs the pending server tasks, then
     * joins the given player.
     */
    static void join(MinecraftServer server, class_1657 player) {
        var c = new Connection(server, new GameProfile(UUID.randomUUID(), "P"), false).configure();
        server.runTasks();
        c.join(player);
    }

    /**
     * Waits 100 ms, then runs the tasks queued on the client.
     */
    static void poll() throws Exception {
        Thread.sleep(100);
        class_310.method_1551().runTasks();
    }
}
