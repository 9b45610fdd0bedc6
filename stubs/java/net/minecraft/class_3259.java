// Stand-in for the game's DirectoryResourcePack (a folder pack), intermediary name class_3259, and its factory class_8619.
package net.minecraft;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

public record class_3259(Path root) implements class_3262 {
    @Override
    public URL open(String path) throws IOException {
        Path file = root.resolve(path);
        return Files.isRegularFile(file) ? file.toUri().toURL() : null;
    }

    public record class_8619(Path root) implements class_3288.class_7680 {
        @Override
        public class_3262 open(class_9224 info) {
            return new class_3259(root);
        }
    }
}
