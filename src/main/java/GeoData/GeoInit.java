/*
 * Client entry point. It registers CatGeoRender for class_1299.field_16281 and, during
 * configuration, answers each VersionRequestPayload with the mod's version string. It then calls
 * ConfigManager.load and CheckVersionMixin.CheckVersion. Finally it prepares an EnhancedCats
 * folder in the game directory, laid out like a resource pack: directories, pack.mcmeta, a README,
 * then default models, textures and animations copied from the mod jar. Existing files are never
 * replaced, so a user's edits survive later launches, and I/O failures are logged rather than
 * thrown.
 */
package GeoData;

import Network.VersionPayload;
import Network.VersionRequestPayload;

import ServerConfig.ConfigManager;

import VersionChecker.CheckVersionMixin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientConfigurationNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1299;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public final class GeoInit implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("EnhancedCats");

    // ПУТИ
    public static final Path ROOT_DIR = FabricLoader.getInstance().getGameDir().resolve("EnhancedCats");
    /**
     * Every path sits under ROOT_DIR, and ASSETS_DIR mirrors assets/enhanced-cats so pack.mcmeta
     * can sit at ROOT_DIR beside it.
     */
    public static final Path ASSETS_DIR = ROOT_DIR.resolve("assets").resolve("enhanced-cats");
    public static final Path GEO_DIR = ASSETS_DIR.resolve("geckolib/models/entity");
    public static final Path TEXTURES_DIR = ASSETS_DIR.resolve("textures").resolve("entity/cat");
    public static final Path ANIMATION_DIR = ASSETS_DIR.resolve("geckolib/animations/entity");

    public static final String MODID = "enhanced-cats";

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(class_1299.field_16281, CatGeoRender::new);

        class_310 client = class_310.method_1551();

        ClientConfigurationNetworking.registerGlobalReceiver(
                VersionRequestPayload.ID,
                (payload, context) -> {
                    // The reply is the friendly version string of the container found under MODID.
                    // Optional.get throws NoSuchElementException if no such container is loaded.
                    String version = FabricLoader.getInstance()
                            .getModContainer(MODID).get().getMetadata().getVersion().getFriendlyString();
                    ClientConfigurationNetworking.send(new VersionPayload(version));
                }
        );

        ConfigManager.load();
        CheckVersionMixin.CheckVersion();

        try {
            // Создаем базовые папки, если их нет
            if (!Files.exists(GEO_DIR)) {
                // createDirectories also creates ROOT_DIR and ASSETS_DIR. createPackMeta and
                // createReadme need ROOT_DIR to exist before they can write into it, which is why
                // these run first.
                Files.createDirectories(GEO_DIR);
            }
            if (!Files.exists(TEXTURES_DIR)) {
                Files.createDirectories(TEXTURES_DIR);
            }
            if (!Files.exists(ANIMATION_DIR)) {
                Files.createDirectories(ANIMATION_DIR);
            }

            // 2. Генерируем README и pack.mcmeta (если их нет)
            createPackMeta();
            createReadme();

            // 3. ПРОВЕРКА И РАСПАКОВКА
            // Мы проверяем, что внутри папки в INTERNAL/assets
            copyFolderFromJar("assets/enhanced-cats/geo", GEO_DIR);

            // Аналогично для текстур
            copyFolderFromJar("assets/enhanced-cats/textures/entity/cat", TEXTURES_DIR);

            // The jar folder names differ from the destinations: "geo" is copied into GEO_DIR
            // under geckolib/models/entity, and "animations" into ANIMATION_DIR.
            copyFolderFromJar("assets/enhanced-cats/animations", ANIMATION_DIR);

            LOGGER.info("All default assets verified.");
            LOGGER.info("Enhanced Cats custom model directories initialized at: {}", ROOT_DIR);
        } catch (IOException e) {
            // An exception here skips the remaining steps in the try block, but the renderer, the
            // receiver and the config calls made earlier stay in effect.
            LOGGER.error("Failed to create custom asset directories!", e);
        }
    }

    private static void createPackMeta() throws IOException {
        Path metaPath = ROOT_DIR.resolve("pack.mcmeta");
        // The file is written only when absent, so a user's changes to it are kept.
        if (!Files.exists(metaPath)) {
            String json = "{\n" +
                    "  \"pack\": {\n" +
                    "    \"pack_format\": 64,\n" +
                    "    \"description\": \"Enhanced Cats External Models\"\n" +
                    "  }\n" +
                    "}\n";
            Files.writeString(metaPath, json, StandardCharsets.UTF_8);
        }
    }

    private static void createReadme() throws IOException {
        Path readme = ROOT_DIR.resolve("README.txt");
        if (!Files.exists(readme)) {
            String content = " HOW TO ADD CUSTOM CAT MODELS\n" +
                    " ============================\n" +
                    " \n" +
                    " 1. MODELS (.geo.json):\n" +
                    "    Place them in: assets/enhanced-cats/geckolib/models/entity/\n" +
                    "    \n" +
                    " 2. TEXTURES (.png):\n" +
                    "    Place them in: assets/enhanced-cats/textures/entity/cat/\n" +
                    "    \n" +
                    " 3. IMPORTANT:\n" +
                    "    - Do NOT delete the 'pack.mcmeta' file.\n" +
                    "    - Ensure your textures name match what the mod expects (e.g. \"siamese.png\", \"calico.png\").\n" +
                    "    - You may need to restart the game or reload resource packs (F3 + T) to see changes.\n" +
                    " ";
            // Without a charset argument, Files.writeString writes UTF-8, the same as pack.mcmeta.
            Files.writeString(readme, content);
        }
    }

    // --- МЕТОД ЭКСТРАКЦИИ ---
    private static void copyFolderFromJar(String internalStartPath, Path externalDestPath) {
        Optional<ModContainer> modContainer = FabricLoader.getInstance().getModContainer(MODID);

        // Without the container, the copy is skipped silently, with no log entry.
        if (modContainer.isEmpty()) return;

        // findPath looks inside the mod's own file system, which is the jar's file system when the
        // mod is packaged.
        Path jarPath = modContainer.get().findPath(internalStartPath).orElse(null);

        if (jarPath == null || !Files.exists(jarPath)) {
            LOGGER.warn("Could not find internal folder: {}", internalStartPath);
            return;
        }

        // Files.walk visits the start folder first and every directory before its contents, so
        // each destination directory exists before its files are copied. The try block closes the
        // stream.
        try (Stream<Path> stream = Files.walk(jarPath)) {
            stream.forEach(source -> {
                try {
                    Path relative = jarPath.relativize(source);
                    // The relative path is resolved as a String because it belongs to the jar's
                    // file system. Path.resolve with a path from another provider throws
                    // ProviderMismatchException.
                    Path destination = externalDestPath.resolve(relative.toString());

                    if (Files.isDirectory(source)) {
                        if (!Files.exists(destination)) Files.createDirectories(destination);
                    } else {
                        // Копируем файл только если его нет в папке, чтобы не перезаписывать моды пользователя
                        if (!Files.exists(destination)) {
                            // REPLACE_EXISTING only matters if a file appears between the
                            // existence check and the copy.
                            Files.copy(source, destination, StandardCopyOption.REPLACE_EXISTING);
                            LOGGER.info("Extracted default file: {}", relative);
                        }
                    }
                } catch (IOException e) {
                    // A failure on one entry is logged, and the walk continues with the rest.
                    LOGGER.error("Failed to copy file: {}", source, e);
                }
            });
        } catch (IOException e) {
            LOGGER.error("Failed to walk JAR folder: {}", internalStartPath, e);
        }
    }
}
