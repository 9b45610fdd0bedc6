// Stand-in for the game's passive entity (PassiveEntity), intermediary name class_1296.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    private int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }

    public int method_5618() { return breedingAge; }
    public void method_7217(int age) { breedingAge = age; }
    @Override
    public boolean method_6109() { return breedingAge < 0; }

    @Override
    public void method_6007() {
        super.method_6007();
        breedingAge -= Integer.signum(breedingAge);
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
        // Only Age is saved here, whereas the game also writes ForcedAge.
        view.method_71465("Age", breedingAge);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        breedingAge = view.method_71424("Age", 0);
    }
}
