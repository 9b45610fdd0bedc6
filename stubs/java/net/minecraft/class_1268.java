// Stand-in for the game's hands (Hand), intermediary name class_1268.
package net.minecraft;

public enum class_1268 {
    field_5808
}
