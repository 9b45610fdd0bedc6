// Stand-in for the game's ResourceType, intermediary name class_3264.
package net.minecraft;

public enum class_3264 {
    field_14188 // CLIENT_RESOURCES, read from the packs' "assets" folders
}
