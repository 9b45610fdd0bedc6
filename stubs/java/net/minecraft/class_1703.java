// Stand-in for the game's open-menu handler (ScreenHandler), intermediary name class_1703.
package net.minecraft;

public class class_1703 {
}
