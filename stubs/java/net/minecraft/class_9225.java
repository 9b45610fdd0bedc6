// Stand-in for the game's ResourcePackPosition, intermediary name class_9225.
package net.minecraft;

public record class_9225(boolean required, class_3288.class_3289 defaultPosition, boolean fixedPosition) {
}
