// Stand-in for GeckoLib's AnimatableInstanceCache: holds the animatable's manager, built on first use.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoReplacedEntity;
import software.bernie.geckolib.animatable.manager.AnimatableManager;

/**
 * Keeps one lazily built manager, where GeckoLib's cache keeps one per id.
 */
public final class AnimatableInstanceCache {
    private final GeoReplacedEntity animatable;
    private AnimatableManager manager;

    public AnimatableInstanceCache(GeoReplacedEntity animatable) {
        this.animatable = animatable;
    }

    public AnimatableManager getManager() {
        return manager == null ? manager = new AnimatableManager(animatable) : manager;
    }
}
