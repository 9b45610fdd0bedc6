// Stand-in for the game's player (PlayerEntity), intermediary name class_1657.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    public class_1703 field_7512;

    public class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
    }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
    public void method_7346() { field_7512 = null; }

    /** Host: the player uses the item in a hand; Fabric API's use-item event runs first, as in the game. */
    public class_1269 useItem(class_1268 hand) { return UseItemCallback.EVENT.invoker().interact(this, method_73183(), hand); }
}
