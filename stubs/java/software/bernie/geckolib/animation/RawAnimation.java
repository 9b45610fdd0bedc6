// Stand-in for GeckoLib's RawAnimation: the animation stages to play, in order.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    public final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenLoop(String animation) {
        stages.add(animation);
        return this;
    }

    public RawAnimation thenPlayAndHold(String animation) {
        return thenLoop(animation);
    }
}
