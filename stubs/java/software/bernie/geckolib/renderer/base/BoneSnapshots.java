// Stand-in for GeckoLib's BoneSnapshots: the bones of one render pass, by name, for adjusting.
package software.bernie.geckolib.renderer.base;

import java.util.Map;
import java.util.Optional;
import software.bernie.geckolib.cache.model.GeoBone;

public record BoneSnapshots(Map<String, GeoBone> bones) {
    public Optional<GeoBone> get(String name) {
        return Optional.ofNullable(bones.get(name));
    }
}
