// Stand-in for the game's tag key (TagKey), intermediary name class_6862.
package net.minecraft;

public record class_6862(String id) {
}
