// Stand-in for the game's mob (MobEntity), intermediary name class_1308.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {}

    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    /**
     * Turns fully at once, ignoring both turn limits, which the game applies.
     */
    public void method_5951(class_1297 e, float maxYaw, float maxPitch) { face(e.method_23317(), e.method_23318(), e.method_23321()); }
    public void method_5702(class_2183.class_2184 anchor, class_243 p) { face(p.field_1352, p.field_1351, p.field_1350); }

    @Override
    void tickAi() {
        field_6201.tick();
        navigation.tick();
    }
}
