// Stand-in for the game's EntityRendererFactory, intermediary name class_5617, with its Context class_5618.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<? super T, ?> method_32166(class_5618 context);

    class class_5618 {
    }
}
