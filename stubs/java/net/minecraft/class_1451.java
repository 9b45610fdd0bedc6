// Stand-in for the game's cat (CatEntity), intermediary name class_1451; a mixin target.
package net.minecraft;

import java.util.EnumSet;

public class class_1451 extends class_1321 {
    private boolean lying;
    private Variant variant = new Variant("minecraft:tabby");
    private class_1767 collar = class_1767.field_7964;

    public class_1451(class_1299<? extends class_1451> type, class_1937 world) { super(type, world); }

    // The variant's registry holder: method_55840 gives its id.
    public record Variant(String method_55840) {}

    public Variant method_47843() { return variant; }
    public void setVariant(String id) { variant = new Variant(id); }
    public class_1767 method_16096() { return collar; }
    public void setCollarColor(class_1767 color) { collar = color; }
    public boolean method_16086() { return lying; }
    public void method_16088(boolean b) { lying = b; }
    boolean method_16093() { return lying; }
    public void method_16089() { method_5783(class_3417.field_14938, 1, 1); }

    /**
     * Always false here, where the game lets two tamed cats that can breed mate.
     */
    public boolean method_6474(class_1429 mate) { return false; }

    protected void method_61458() {}

    /**
     * Never despawns here, where the game lets an untamed cat despawn after a while.
     */
    public boolean method_5974(double distance) { return false; }

    // As the game's sit goal: an ordered-to-sit cat stops and takes its sitting pose.
    @Override
    protected void method_5959() {
        field_6201.method_6277(1, new class_1352() {
            { method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18407)); }
            public boolean method_6264() { return method_24345(); }
            public void method_6269() { method_5942().method_6340(); method_6179(true); }
            public void method_6270() { method_6179(false); }
        });
    }

    // The owner's use (not sneaking) toggles ordered sitting.
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Only the sit toggle here, where the game also handles feeding, taming and collar dyeing.
        if (player != method_35057() || player.method_5715()) return class_1269.field_5811;
        method_24346(!method_24345());
        return class_1269.field_5812;
    }

    protected void method_16085() {}

    @Override
    public void method_5773() {
        super.method_5773();
        method_16085();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) { super.method_5693(builder); }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
        view.method_71469("variant", variant.method_55840());
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        variant = new Variant(view.method_71428("variant", variant.method_55840()));
    }
}
