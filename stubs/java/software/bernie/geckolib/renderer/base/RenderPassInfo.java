// Stand-in for GeckoLib's RenderPassInfo: the state, pose, model and lighting of one render pass.
package software.bernie.geckolib.renderer.base;

import net.minecraft.class_4587;
import software.bernie.geckolib.model.GeoModel;

public record RenderPassInfo<R extends GeoRenderState>(R renderState, class_4587 poseStack, GeoModel<?> model,
                                                       int packedLight, int packedOverlay) {}
