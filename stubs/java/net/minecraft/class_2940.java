// Stand-in for the game's tracked data key (TrackedData), intermediary name class_2940.
package net.minecraft;

public record class_2940<T>(int id) {
}
