/*
 * Draws the "collar" bone a second time, tinted with the cat's collar color. It reads TAMED,
 * COLLAR_COLOR and VARIANT from the render state that CatGeoRender filled. For the collar bone it
 * registers a per-bone render that submits the bone with the variant's texture through the layer
 * from class_12249.method_75994. When TAMED is false, nothing is registered.
 */
package GeoData;

import java.util.function.BiConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_12249;
import net.minecraft.class_1451;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;

import org.jspecify.annotations.NonNull;

import software.bernie.geckolib.cache.model.GeoBone;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.GeoRenderer;
import software.bernie.geckolib.renderer.base.PerBoneRender;
import software.bernie.geckolib.renderer.base.RenderPassInfo;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@Environment(EnvType.CLIENT)
public class CollarLayer<R extends class_10042 & GeoRenderState>
        extends GeoRenderLayer<GeoCatEntity, class_1451, R> {

    public CollarLayer(GeoRenderer renderer) {
        super(renderer);
    }

    @Override
    public void addPerBoneRender(RenderPassInfo<@NonNull R> renderPassInfo, @NonNull BiConsumer<GeoBone, PerBoneRender<@NonNull R>> perBoneRenderInfoConsumer){

        GeoRenderState state = renderPassInfo.renderState();
        // Only an explicit false skips the collar; a missing TAMED entry still registers the
        // render.
        if(Boolean.FALSE.equals(state.getGeckolibData(GeoCatEntity.TAMED))){
            return;
        }
        renderPassInfo.model().getBone("collar").ifPresent(collar -> perBoneRenderInfoConsumer.accept(collar, (transformInfo, bedrockModel, tasks) -> {
            // OR-ing with 0xFF000000 sets the top byte to all ones, whatever COLLAR_COLOR holds.
            // The Integer is unboxed here, so the ticket must be present.
            int color = state.getGeckolibData(GeoCatEntity.COLLAR_COLOR) | 0xFF000000;
            class_1921 layer = class_12249.method_75994(class_2960.method_60655("enhanced-cats", "textures/entity/cat/"+ state.getGeckolibData(GeoCatEntity.VARIANT) + ".png"));
            tasks.method_73483(transformInfo.poseStack(), layer, (entry2, vertices) -> {
                // A fresh class_4587 gets entry2's method_23761 and method_23762 matrices. As a
                // result, bedrockModel.render draws with the transform handed to this callback
                // rather than with transformInfo's own pose stack.
                class_4587 offMatrix = new class_4587();
                offMatrix.method_23760().method_23761().set(entry2.method_23761());
                offMatrix.method_23760().method_23762().set(entry2.method_23762());
                bedrockModel.render(
                        transformInfo,
                        offMatrix,
                        vertices,
                        transformInfo.packedLight(),
                        transformInfo.packedOverlay(),
                        color
                );
            });}));
    }


}
