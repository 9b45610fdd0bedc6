// Stand-in for the Fabric loader's start-up: reads fabric.mod.json, applies the mod's mixins, calls entrypoints.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Loader {
    /** Errors the Mixin transformer threw; the JVM would swallow them and load the class unmixed. */
    public static final List<Throwable> MIXIN_ERRORS = new CopyOnWriteArrayList<>();
    private static Map<String, ModContainer> mods;
    private static JsonObject modJson;
    private static boolean started;

    public static synchronized Map<String, ModContainer> mods() {
        if (mods == null) {
            try (var in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
                modJson = JsonParser.parseReader(in).getAsJsonObject();
                Path root = Path.of(ClassLoader.getSystemResource("fabric.mod.json").toURI()).getParent();
                Version version = new Version(modJson.get("version").getAsString());
                // Only the first fabric.mod.json on the system class path becomes a mod, under its
                // id, whereas Fabric's loader finds every mod on the class path and in the mods
                // folder and adds entries for Minecraft, Java and itself.
                mods = Map.of(modJson.get("id").getAsString(), new ModContainer(new ModMetadata(version), root));
            } catch (Exception e) {
                throw new IllegalStateException("cannot read fabric.mod.json", e);
            }
        }
        return mods;
    }

    /** Sets up Mixin with the mod's mixins JSON and hooks class loading; must run before any game class loads. */
    public static synchronized void boot() {
        if (MixinService.transformer != null) return;
        mods();
        MixinBootstrap.init();
        for (JsonElement config : modJson.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        ClassLoader app = ClassLoader.getSystemClassLoader();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ that the application class loader defines for
                // the first time get mixed, whereas Fabric's own class loader applies mixins to
                // classes of every package.
                if (loader != app || redefined != null || name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    String dotted = name.replace('/', '.');
                    return MixinService.transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable e) {
                    MIXIN_ERRORS.add(e);
                    e.printStackTrace();
                    return null;
                }
            }
        });
    }

    /** Boots, then calls the main and client entrypoints of fabric.mod.json once. */
    public static synchronized void start() {
        boot();
        if (started) return;
        started = true;
        JsonObject entrypoints = modJson.getAsJsonObject("entrypoints");
        try {
            for (JsonElement main : entrypoints.getAsJsonArray("main"))
                ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            for (JsonElement client : entrypoints.getAsJsonArray("client"))
                ((ClientModInitializer) Class.forName(client.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
            // then the client scans its resource packs, as the game's client does after its entrypoints
            net.minecraft.class_310.method_1551().packs.method_14445();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
