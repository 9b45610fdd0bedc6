/*
 * Adds one pack provider to the client's resource pack manager just after its constructor returns.
 * The provider set is copied into an insertion-ordered set, the new provider is appended after the
 * existing ones, and the field is replaced, which the Mutable marker allows for a final field.
 * Whenever the manager asks its providers for packs, the added one builds a folder pack from
 * GeoInit.ROOT_DIR under the id MODID plus "-external" and hands it on.
 */
package Mixins;

import GeoData.GeoInit;

import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_3259;
import net.minecraft.class_3264;
import net.minecraft.class_3283;
import net.minecraft.class_3285;
import net.minecraft.class_3288;
import net.minecraft.class_5352;
import net.minecraft.class_9224;
import net.minecraft.class_9225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_3283.class) // ResourcePackManager class
public abstract class ResourcePackManagerMixin {
    @Shadow @Final @Mutable
    private Set<class_3285> field_14227;

    // GeoInit.ROOT_DIR becomes an always-on folder pack above the mod's own resources.
    @Inject(method = "<init>", at = @At("RETURN"))
    private void addExternalModels(class_3285[] providers, CallbackInfo ci) {
        // Copying before adding leaves the original set untouched, which matters if that set does
        // not accept changes.
        Set<class_3285> all = new LinkedHashSet<>(field_14227);
        all.add(adder -> {
            class_3288 pack = class_3288.method_45275(
                    new class_9224(GeoInit.MODID + "-external", class_2561.method_43470("Enhanced Cats External Models"),
                            class_5352.field_25348, Optional.empty()),
                    new class_3259.class_8619(GeoInit.ROOT_DIR),
                    class_3264.field_14188,
                    new class_9225(true, class_3288.class_3289.field_14280, false));
            // A null result from pack creation is skipped rather than handed on.
            if (pack != null) adder.accept(pack);
        });
        field_14227 = all;
    }
}
