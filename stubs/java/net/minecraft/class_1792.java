// Stand-in for the game's item type (Item), intermediary name class_1792.
package net.minecraft;

public record class_1792(String id) {
}
