// Stand-in for GeckoLib's GeoBone: one model bone with this render's scale, rotation and hidden flag.
package software.bernie.geckolib.cache.model;

import net.minecraft.class_4587;
import software.bernie.geckolib.renderer.base.PerBoneRender;
import software.bernie.geckolib.renderer.base.RenderPassInfo;

public final class GeoBone {
    public final String name;
    public float scaleX = 1, scaleY = 1, scaleZ = 1, rotX, rotY;
    public boolean hidden;

    public GeoBone(String name) {
        this.name = name;
    }

    public void skipRender(boolean skip) {
        hidden = skip;
    }

    public void setScaleX(float v) {
        scaleX = v;
    }

    public void setScaleY(float v) {
        scaleY = v;
    }

    public void setScaleZ(float v) {
        scaleZ = v;
    }

    public void setRotX(float v) {
        rotX = v;
    }

    public void setRotY(float v) {
        rotY = v;
    }

    // Host: records the draw of this bone into the queue's current layer instead of drawing.
    public void render(RenderPassInfo<?> info, class_4587 pose, PerBoneRender.Tasks vertices, int light, int overlay, int color) {
        vertices.draws.add(new PerBoneRender.Draw(name, vertices.layer.texture(), color));
    }

    @Override
    public String toString() {
        return String.format("scale(%.3f %.3f %.3f) rot(%.3f %.3f)%s", scaleX, scaleY, scaleZ, rotX, rotY, hidden ? " hidden" : "");
    }
}
