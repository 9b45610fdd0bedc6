// Stand-in for the game's packet interface (Packet), intermediary name class_2596.
package net.minecraft;

public interface class_2596<T> {}
