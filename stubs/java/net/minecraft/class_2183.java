// Stand-in for the game's entity anchor argument (EntityAnchorArgumentType), intermediary name class_2183; class_2184 = anchor (field_9851 EYES).
package net.minecraft;

public class class_2183 {
    public enum class_2184 {
        field_9851
    }
}
