// Stand-in for GeckoLib's PerBoneRender, with the host's submit queue that records draws.
package software.bernie.geckolib.renderer.base;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import software.bernie.geckolib.cache.model.GeoBone;

@FunctionalInterface
public interface PerBoneRender<R extends GeoRenderState> {
    void render(RenderPassInfo<R> transformInfo, GeoBone bedrockModel, Tasks tasks);

    record Draw(String bone, class_2960 texture, int color) {}

    // Host: a submission hands the callback the pose entry and this queue as vertex sink for its layer.
    final class Tasks {
        public final List<Draw> draws = new ArrayList<>();
        public class_1921 layer;

        public void method_73483(class_4587 pose, class_1921 layer, BiConsumer<class_4587.class_4665, Tasks> draw) {
            this.layer = layer;
            draw.accept(pose.method_23760(), this);
        }
    }
}
