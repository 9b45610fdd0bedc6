package ServerConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("EnhancedCats");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Reads the config file, or writes the current values when there is none
    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("enhanced-cats.json");
        try {
            if (Files.notExists(file)) {
                Files.writeString(file, GSON.toJson(EnhancedCatsConfig.INSTANCE));
                return;
            }
            // Fields left out of the file keep their defaults
            EnhancedCatsConfig config = GSON.fromJson(Files.readString(file), EnhancedCatsConfig.class);
            if (config != null) {
                EnhancedCatsConfig.INSTANCE = config;
            }
        } catch (IOException | JsonParseException e) {
            // Broken file: the values in force stay
            LOGGER.error("Could not load config {}", file, e);
        }
    }
}
