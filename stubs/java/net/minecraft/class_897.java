// Stand-in for the game's EntityRenderer, intermediary name class_897.
package net.minecraft;

public abstract class class_897<T extends class_1297, S> {
    // Host: renders the entity at the partial tick and returns a record of what was drawn.
    public abstract Object render(class_1297 entity, float partialTick);
}
