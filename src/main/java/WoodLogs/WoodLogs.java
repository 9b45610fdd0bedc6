package WoodLogs;

import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

public class WoodLogs {
    // Overworld logs and the nether stems
    private static final Set<class_2248> LOGS = Set.of(
            class_2246.field_10431, // oak
            class_2246.field_10037, // spruce
            class_2246.field_10511, // birch
            class_2246.field_10306, // jungle
            class_2246.field_10533, // acacia
            class_2246.field_10010, // dark oak
            class_2246.field_37545, // mangrove
            class_2246.field_42729, // cherry
            class_2246.field_22118, // crimson stem
            class_2246.field_22111  // warped stem
    );

    public static boolean isLog(class_2248 block) {
        return LOGS.contains(block);
    }
}
