// Stand-in for GeckoLib's AnimatableManager: the controllers the animatable registers, collected once.
package software.bernie.geckolib.animatable.manager;

import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib.animatable.GeoReplacedEntity;
import software.bernie.geckolib.animation.AnimationController;

public final class AnimatableManager {
    public final List<AnimationController<?>> controllers = new ArrayList<>();

    public AnimatableManager(GeoReplacedEntity animatable) {
        animatable.registerControllers(controllers::add);
    }

    public interface ControllerRegistrar {
        void add(AnimationController<?> controller);
    }
}
