// Stand-in for the game's passengers packet (EntityPassengersSetS2CPacket), intermediary name class_2752.
package net.minecraft;

public class class_2752 implements class_2596<Object> {
    public class_2752(class_1297 entity) {}
}
