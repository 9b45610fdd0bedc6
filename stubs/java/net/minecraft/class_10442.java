// Stand-in for the game's ItemModelManager, intermediary name class_10442 (handed to render-state extraction).
package net.minecraft;

public class class_10442 {
}
