// Stand-in for the game's server player (ServerPlayerEntity), intermediary name class_3222.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();

    public class_3222(class_1937 world, GameProfile profile) { super(world, profile); }
}
