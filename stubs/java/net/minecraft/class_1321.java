// Stand-in for the game's tameable animal (TameableEntity), intermediary name class_1321.
package net.minecraft;

public abstract class class_1321 extends class_1429 {
    private boolean tamed, sitting, sittingPose;
    private class_1657 owner;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }

    // Host: gives the animal an owner and tames it.
    public void setOwner(class_1657 player) {
        owner = player;
        tamed = player != null;
    }

    public boolean method_6181() { return tamed; }
    public class_1309 method_35057() { return owner; }
    public boolean method_24345() { return sitting; }
    public void method_24346(boolean s) { sitting = s; }
    public boolean method_6172() { return sittingPose; }
    public void method_6179(boolean s) { sittingPose = s; }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
        // Only Sitting is saved here, where the game also saves the owner.
        view.method_71472("Sitting", sitting);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        sitting = view.method_71433("Sitting", false);
    }
}
