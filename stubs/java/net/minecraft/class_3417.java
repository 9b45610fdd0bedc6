// Stand-in for the game's sound event list (SoundEvents), intermediary name class_3417.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14938 = s("entity.cat.hiss"), field_14741 = s("entity.cat.purr"),
            field_14589 = s("entity.cat.purreow"), field_15051 = s("entity.cat.ambient"),
            field_16438 = s("entity.cat.beg_for_food"), field_16439 = s("entity.cat.eat"),
            field_19152 = s("entity.villager.celebrate"), field_14675 = s("block.wood.hit");

    private static class_3414 s(String id) {
        return new class_3414(id);
    }
}
