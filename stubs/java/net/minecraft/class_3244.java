// Stand-in for the game's play network handler (ServerPlayNetworkHandler), intermediary name class_3244.
package net.minecraft;

public class class_3244 {
    public void method_14364(class_2596<?> packet) {}
}
