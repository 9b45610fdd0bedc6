// Stand-in for the game's server player (ServerPlayerEntity), intermediary name class_3222.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();
    /** Host: the level the server's operator list gives this player; 0 for a player who is no operator. */
    public int permissionLevel;

    public class_3222(class_1937 world, GameProfile profile) { super(world, profile); }

    public boolean method_5687(int level) { return permissionLevel >= level; }
}
