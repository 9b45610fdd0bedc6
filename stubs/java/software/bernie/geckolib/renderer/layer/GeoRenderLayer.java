// Stand-in for GeckoLib's GeoRenderLayer: adds per-bone renders to a render pass.
package software.bernie.geckolib.renderer.layer;

import java.util.function.BiConsumer;
import software.bernie.geckolib.cache.model.GeoBone;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.GeoRenderer;
import software.bernie.geckolib.renderer.base.PerBoneRender;
import software.bernie.geckolib.renderer.base.RenderPassInfo;

public class GeoRenderLayer<T, O, R extends GeoRenderState> {
    /**
     * The renderer is dropped here, while GeckoLib's GeoRenderLayer keeps it and returns it from
     * getRenderer.
     */
    public GeoRenderLayer(GeoRenderer renderer) {
    }

    public void addPerBoneRender(RenderPassInfo<R> renderPassInfo, BiConsumer<GeoBone, PerBoneRender<R>> consumer) {
    }
}
