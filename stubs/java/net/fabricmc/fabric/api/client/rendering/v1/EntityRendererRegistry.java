// Stand-in for Fabric API's EntityRendererRegistry: the client builds the renderer from the factory at once.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_310;
import net.minecraft.class_5617;

public final class EntityRendererRegistry {
    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        class_310.method_1551().renderers.put(type, factory.method_32166(new class_5617.class_5618()));
    }
}
