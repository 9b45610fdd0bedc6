package standin;

import ServerConfig.EnhancedCatsConfig;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

// A stone floor two blocks deep from -16 to 16, daytime, an owner at the origin; config back to its defaults.
public final class TestWorld {
    public final class_3218 world = new class_3218(null);
    public final class_3222 owner = new class_3222(world, new GameProfile(UUID.randomUUID(), "Owner"));

    public TestWorld() {
        EnhancedCatsConfig.INSTANCE = new EnhancedCatsConfig();
        for (int x = -16; x <= 16; x++)
            for (int z = -16; z <= 16; z++)
                for (int y = -2; y <= -1; y++) world.method_8501(new class_2338(x, y, z), class_2246.field_10340.method_9564());
        owner.method_5814(0.5, 0, 0.5);
        world.method_8649(owner);
    }

    /** A cat spawned at (x, 0, z); tamed ones belong to the owner. */
    public class_1451 cat(double x, double z, boolean tamed) {
        class_1451 cat = new class_1451(class_1299.field_16281, world);
        cat.method_5814(x, 0, z);
        if (tamed) cat.setOwner(owner);
        world.method_8649(cat);
        return cat;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }
}
