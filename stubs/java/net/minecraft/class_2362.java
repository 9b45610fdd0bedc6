// Stand-in for the game's flower pot block (FlowerPotBlock), intermediary name class_2362.
package net.minecraft;

public class class_2362 extends class_2248 {
    public class_2362(String id) {
        super(id, false, null);
    }
}
