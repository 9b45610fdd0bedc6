// Stand-in for the Fabric loader's mod container: metadata and paths inside the mod.
package net.fabricmc.loader.api;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * Fabric's ModContainer is an interface that can span several root paths, but this stub searches
 * only one.
 */
public final class ModContainer {
    private final ModMetadata metadata;
    private final Path root;

    public ModContainer(ModMetadata metadata, Path root) {
        this.metadata = metadata;
        this.root = root;
    }

    public ModMetadata getMetadata() {
        return metadata;
    }

    public Optional<Path> findPath(String file) {
        Path path = root.resolve(file);
        return Files.exists(path) ? Optional.of(path) : Optional.empty();
    }
}
