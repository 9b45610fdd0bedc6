// Stand-in for GeckoLib's RawAnimation: the animation stages to play, in order.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    public final List<Stage> stages = new ArrayList<>();

    public record Stage(String animation, boolean loop) {}

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenLoop(String animation) {
        stages.add(new Stage(animation, true));
        return this;
    }

    public RawAnimation thenPlayAndHold(String animation) {
        stages.add(new Stage(animation, false));
        return this;
    }
}
