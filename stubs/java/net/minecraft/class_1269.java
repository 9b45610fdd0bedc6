// Stand-in for the game's interaction results (ActionResult), intermediary name class_1269.
package net.minecraft;

public enum class_1269 {
    field_5812, field_5811
}
