// Stand-in for GeckoLib's AnimationController: its handler picks the animation and speed on each render.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class AnimationController<T> {
    public final String name;
    private final Handler handler;
    public RawAnimation animation;
    public float speed = 1;

    public AnimationController(String name, int transitionTicks, Handler handler) {
        this.name = name;
        this.handler = handler;
    }

    // Host: runs the handler against one render state; animation and speed keep what it set.
    public void run(GeoRenderState data) {
        handler.handle(new State(this, data));
    }

    public interface Handler {
        boolean handle(State state);
    }

    public record State(AnimationController<?> controller, GeoRenderState data) {
        // Host: set by the renderer from the entity's horizontal velocity.
        public static final DataTicket<Boolean> MOVING = DataTicket.create("moving", Boolean.class);

        public <D> D getData(DataTicket<D> ticket) {
            return data.getGeckolibData(ticket);
        }

        public void setControllerSpeed(float speed) {
            controller.speed = speed;
        }

        public boolean setAndContinue(RawAnimation animation) {
            controller.animation = animation;
            return true;
        }

        public boolean isMoving() {
            return Boolean.TRUE.equals(data.getGeckolibData(MOVING));
        }
    }
}
