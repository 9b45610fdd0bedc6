// Stand-in for the game's ResourcePack, intermediary name class_3262.
package net.minecraft;

import java.io.IOException;
import java.net.URL;

@FunctionalInterface
public interface class_3262 {
    // Host: the file at this path from the pack's root, null when the pack has none.
    URL open(String path) throws IOException;
}
