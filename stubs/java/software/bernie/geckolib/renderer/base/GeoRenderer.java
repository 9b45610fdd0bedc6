// Stand-in for GeckoLib's GeoRenderer: what render layers are attached to.
package software.bernie.geckolib.renderer.base;

public interface GeoRenderer {
}
