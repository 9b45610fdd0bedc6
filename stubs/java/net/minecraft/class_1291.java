// Stand-in for the game's status effect type (StatusEffect), intermediary name class_1291.
package net.minecraft;

public record class_1291(String id) {
}
