// Stand-in for the game's inventory interface (Inventory), intermediary name class_1263.
package net.minecraft;

public interface class_1263 {
}
