/*
 * Supplies GeckoLib with the model, animation and texture locations for the replaced cat, all in
 * the "enhanced-cats" namespace. The texture path is built from the VARIANT string that
 * CatGeoRender stores in the render state, so every variant name needs a matching PNG under
 * textures/entity/cat.
 */
package GeoData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import org.jspecify.annotations.NonNull;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class CatGeoModel extends GeoModel<GeoCatEntity> {
    @Override
    public @NonNull class_2960 getModelResource(@NonNull GeoRenderState geoRenderState) {
        return class_2960.method_60655("enhanced-cats", "entity/cat");
    }

    @Override
    public @NonNull class_2960 getTextureResource(GeoRenderState renderState) {
        // When no VARIANT data was attached to this render state, the texture falls back to
        // calico.png.
        if (renderState.hasGeckolibData(GeoCatEntity.VARIANT))
            return class_2960.method_60655("enhanced-cats", "textures/entity/cat/" + renderState.getGeckolibData(GeoCatEntity.VARIANT) + ".png");
        return class_2960.method_60655("enhanced-cats", "textures/entity/cat/calico.png");
    }

    @Override
    public @NonNull class_2960 getAnimationResource(@NonNull GeoCatEntity animatable) {
        return class_2960.method_60655("enhanced-cats", "entity/cat");
    }
}
