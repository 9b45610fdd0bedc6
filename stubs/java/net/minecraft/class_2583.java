// Stand-in for the game's text style (Style), intermediary name class_2583; color is an RGB int or null.
package net.minecraft;

public record class_2583(Integer color) {
    public static final class_2583 field_24360 = new class_2583(null);

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb);
    }

    public class_2583 method_10977(class_124 f) {
        return new class_2583(f.color);
    }
}
