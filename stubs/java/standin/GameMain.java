// Stand-in game main: does the host's part (loader, server, one client, a small world) and prints what the mod did.
package standin;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class GameMain {
    public static void main(String[] args) throws Exception {
        Loader.start();
        try {
            Host.run();
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(1);
        }
        System.exit(0); // the mod's version-check scheduler thread would keep the JVM alive
    }

    // Kept apart so that no game class is loaded (unmixed) while main is verified, before the loader boots.
    static final class Host {
        static void run() throws Exception {
            MinecraftServer server = new MinecraftServer().start();
            class_2168 console = new class_2168();
            server.dispatcher.execute("enhanced-cats reload", console);
            System.out.println("[host] /enhanced-cats reload -> " + console.feedback);

            VersionServer versions = VersionServer.start("[{\"version_number\":\"1.1.0\"}]");
            GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
            // The client and server here hand payloads to each other by direct method calls, with
            // no network in between, though each payload still passes through the registered
            // codecs on the way.
            Connection connection = new Connection(server, profile, false).configure();
            server.runTasks();
            System.out.println("[host] configuration finished: " + connection.handler.finished + ", disconnected: " + connection.handler.disconnectReason);

            class_3218 world = new class_3218(server);
            for (int x = -12; x <= 12; x++)
                for (int z = -12; z <= 12; z++) world.method_8501(new class_2338(x, -1, z), class_2246.field_10340.method_9564());
            world.method_8501(new class_2338(-6, 0, 4), class_2246.field_10431.method_9564());
            class_3222 owner = new class_3222(world, profile);
            owner.method_5814(0.5, 0, 0.5);
            world.method_8649(owner);
            connection.join(owner);
            class_1451 cat = new class_1451(class_1299.field_16281, world);
            cat.method_5814(8.5, 0, 0.5);
            cat.setOwner(owner);
            cat.setVariant("minecraft:calico");
            cat.method_5665(class_2561.method_43470("Tom"));
            world.method_8649(cat);

            // Ticks run back to back with no wait, unlike the game's loop of 20 per second, so
            // these 600 ticks stand for 30 seconds of game time but pass at once.
            for (int tick = 0; tick < 600; tick++) world.tick();
            System.out.println("[host] after 600 ticks, owner 8 blocks away: name tag '" + cat.method_5797().getString() + "'");
            owner.method_5814(cat.method_23317() + 1, 0, cat.method_23321());
            for (int tick = 0; tick < 5; tick++) world.tick();
            System.out.println("[host] owner within 2 blocks: name tag '" + cat.method_5797().getString() + "'");
            System.out.println("[host] cat pose: sitting " + cat.method_6172() + ", lying " + cat.method_16086() + ", at " + cat.method_24515());

            owner.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8429, 3));
            owner.method_5814(-4.5, 0, 0.5);
            owner.useItem(class_1268.field_5808);
            for (int tick = 0; tick < 60; tick++) world.tick();
            System.out.println("[host] owner used cod 5 blocks away; cat now " + String.format("%.1f", cat.method_5739(owner)) + " blocks from the owner");

            Object render = class_310.method_1551().renderers.get(class_1299.field_16281).render(cat, 1f);
            System.out.println("[host] cat rendered: " + render);
            System.out.println("[host] cat model read from " + class_310.method_1551().resource(class_2960.method_60655("enhanced-cats", "geckolib/models/entity/cat.geo.json")));

            for (int wait = 0; wait < 50 && owner.messages.isEmpty(); wait++) {
                Thread.sleep(100);
                class_310.method_1551().runTasks();
            }
            System.out.println("[host] chat: " + owner.messages.stream().map(class_2561::getString).toList());
            System.out.println("[host] sounds heard: " + world.sounds.stream().distinct().toList());

            class_3218 yard = new class_3218(server);
            for (int x = -12; x <= 12; x++)
                for (int z = -12; z <= 12; z++) yard.method_8501(new class_2338(x, -1, z), class_2246.field_10340.method_9564());
            class_1451 stray = new class_1451(class_1299.field_16281, yard);
            yard.method_8649(stray);
            for (int i = 0; i < 7; i++) {
                class_1646 baby = new class_1646(class_1299.VILLAGER, yard);
                baby.method_5814(3.5 * Math.cos(i), 0, 3.5 * Math.sin(i));
                baby.method_7217(-24000);
                yard.method_8649(baby);
            }
            StringBuilder rides = new StringBuilder();
            for (int tick = 1; tick <= 1500; tick++) {
                boolean riding = stray.method_5765();
                yard.tick();
                if (stray.method_5765() != riding) rides.append(riding ? " put down at " : " picked up at ").append(tick);
            }
            System.out.println("[host] untamed cat among 7 baby villagers, 1500 ticks:" + rides + "; times fed: "
                    + yard.sounds.stream().filter("entity.cat.eat"::equals).count());
            versions.stop();
        }
    }
}
