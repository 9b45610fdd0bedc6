// Stand-in for the game's resource identifier (Identifier), intermediary name class_2960.
package net.minecraft;

public record class_2960(String namespace, String path) {
    // As the game: a path holds only a-z 0-9 / . _ -, or the identifier is not made.
    public class_2960 {
        if (!path.matches("[a-z0-9/._-]*")) throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
