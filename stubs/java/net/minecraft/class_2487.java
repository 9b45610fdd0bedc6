// Stand-in for the game's NBT compound (NbtCompound), intermediary name class_2487.
package net.minecraft;

public class class_2487 {
    public float method_66563(String key, float def) {
        return def;
    }
}
