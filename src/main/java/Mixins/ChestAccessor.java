/*
 * Mixin accessor exposing the container1 and container2 fields of the targeted inventory class, so
 * other code can read each half.
 */
package Mixins;

import net.minecraft.class_1258;
import net.minecraft.class_1263;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1258.class) // DoubleInventory class
public interface ChestAccessor {
    @Accessor("container1")
    class_1263 getContainer1();

    @Accessor("container2")
    class_1263 getContainer2();
}
