// Stand-in for the game's dye colours (DyeColor), intermediary name class_1767.
package net.minecraft;

public enum class_1767 {
    field_7966(0x3C44AA), field_7964(0xB02E26);

    private final int color;

    class_1767(int color) {
        this.color = color;
    }

    public int method_16357() {
        return color;
    }
}
