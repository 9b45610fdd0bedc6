package HeatSourcesBlocks;

import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

public class HeatSourcesBlocks {
    // Blocks that give off heat
    private static final Set<class_2248> HEAT_SOURCES = Set.of(
            class_2246.field_17350, // campfire
            class_2246.field_23860, // soul campfire
            class_2246.field_10181, // furnace
            class_2246.field_16333, // blast furnace
            class_2246.field_16334, // smoker
            class_2246.field_10036, // fire
            class_2246.field_22089, // soul fire
            class_2246.field_10164, // lava
            class_2246.field_10092  // magma block
    );

    public static boolean isHeatSource(class_2248 block) {
        return HEAT_SOURCES.contains(block);
    }
}
