/*
 * Server-side tests of the extra cat behaviour reached through CatStatesSync, run in a TestWorld
 * that is ticked by hand and records sound and particle ids. They cover mood bands, their effects,
 * decay and clamping, the name tag with mood and collar dye, fatness gain, loss and slowness, and
 * purring. They also cover rain and storm shelter, baby villagers playing with, feeding and
 * carrying cats, fish hunting, wander mode, save and load, and fish jumping. Helpers cast to the
 * interface, read and set mood, count ids, place entities and read effect levels.
 */
package Mixins;

import static org.junit.jupiter.api.Assertions.*;

import Interfaces.CatStatesSync;
import ServerConfig.EnhancedCatsConfig;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import standin.TestWorld;

class CatEntityMixinTest {
    private static CatStatesSync s(class_1451 c) { return (CatStatesSync) c; }

    private static float mood(class_1451 c) { return s(c).cats_overhaul_template_1_20_1$getMoodScore(); }

    private static void set(class_1451 c, float mood) { s(c).cats_overhaul_template_1_20_1$setMoodScore(mood); }

    /**
     * Counts recorded sounds plus particles whose id equals the given one, so each play or spawn
     * counts once.
     */
    private static long n(TestWorld t, String id) {
        return Stream.concat(t.world.sounds.stream(), t.world.particles.stream()).filter(id::equals).count();
    }

    /**
     * Places the entity at height 0, adds it to the world and returns it with its own type.
     */
    private static <T extends class_1297> T add(TestWorld t, T e, double x, double z) {
        e.method_5814(x, 0, z);
        t.world.method_8649(e);
        return e;
    }

    /**
     * Returns the effect's amplifier, where 0 is level I, or -1 when the effect is absent.
     */
    private static int amp(class_1309 e, class_1291 effect) {
        return e.hasEffect(effect) ? e.getEffect(effect).method_5578() : -1;
    }

    @Test
    void moodBandsEffectsDecayAndClamp() {
        // Each row holds the starting mood, the mood text, the amplifier for field_5909, the
        // amplifier shared by field_5904 and field_5924, and one sound and one particle id that
        // must occur; -1 means no effect and empty ids mean no sound at all. For example, 200
        // gives Super happy with both shared effects at 1 and field_5907 at 1, while 150 gives
        // them at 0 with no field_5907.
        Object[][] bands = {{0.5f, "(Depressed)", 0, -1, "entity.cat.beg_for_food", "dripping_water"},
                {50f, "(Grumpy)", -1, -1, "entity.cat.hiss", "angry_villager"}, {101f, "(Neutral)", -1, -1, "", ""},
                {150f, "(Happy)", -1, 0, "entity.cat.purr", "happy_villager"}, {200f, "(Super happy)", -1, 1, "entity.cat.purr", "heart"}};
        for (Object[] b : bands) {
            TestWorld t = new TestWorld();
            EnhancedCatsConfig.INSTANCE.layOnOwnerLeg = false;
            class_1451 c = t.cat(5.5, 0.5, true);
            set(c, (float) b[0]);
            // 200 ticks give the mood text, effects and sounds time to appear.
            t.tick(200);
            assertEquals(b[1], s(c).cats_overhaul_template_1_20_1$getMoodText().getString());
            assertEquals(b[2], amp(c, class_1294.field_5909));
            assertEquals(b[3], amp(c, class_1294.field_5904));
            assertEquals(b[3], amp(c, class_1294.field_5924));
            assertEquals((int) b[3] > 0 ? 1 : -1, amp(c, class_1294.field_5907));
            if (b[4].equals("")) assertEquals(List.of(), t.world.sounds);
            else assertTrue(n(t, (String) b[4]) > 0 && n(t, (String) b[5]) > 0, (String) b[1]);
            // Only the Grumpy row waits, up to 20000 ticks, for the cat to sit by itself; every
            // other row must end up not sitting.
            for (int i = 0; i < 20000 && b[0].equals(50f) && !c.method_24345(); i++) t.tick(1);
            assertEquals(b[0].equals(50f), c.method_24345());
        }
        TestWorld t = new TestWorld();
        EnhancedCatsConfig.INSTANCE.layOnOwnerLeg = false;
        class_1451 c = t.cat(5.5, 0.5, true);
        set(c, 150);
        // The mood holds at 150 for 95999 ticks and drops to 120 on tick 96000.
        t.tick(95999);
        assertEquals(150f, mood(c));
        t.tick(1);
        assertEquals(120f, mood(c));
        // One point of damage takes 1 more off within 100 ticks, from 120 to 119.
        c.damage(1);
        t.tick(100);
        assertEquals(119f, mood(c), 1e-3);
        set(c, 250);
        t.tick(1);
        assertEquals(200f, mood(c));
        set(c, -5);
        t.tick(1);
        assertEquals(0f, mood(c));
        set(c, 199.5f);
        t.tick(1);
        assertEquals("(Happy)", s(c).cats_overhaul_template_1_20_1$getMoodText().getString());
    }

    @Test
    void nameTagShowsMoodNearOwnerAndTakesCollarDye() {
        TestWorld t = new TestWorld();
        class_1451 c = t.cat(1.5, 0.5, true);
        c.method_5665(class_2561.method_43470("Tom"));
        set(c, 150.04f);
        t.tick(1);
        assertEquals("Tom (Happy) (150.0%)", c.method_5797().getString());
        // With the owner 9 blocks away, the name is plain Tom in the field_7964 collar colour.
        t.owner.method_5814(10.5, 0, 0.5);
        t.tick(1);
        assertEquals(name(class_1767.field_7964.method_16357()), c.method_5797());
        // A new collar colour is picked up on the next tick.
        c.setCollarColor(class_1767.field_7966);
        t.tick(1);
        assertEquals(name(class_1767.field_7966.method_16357()), c.method_5797());
        // With dyeName off the name turns white, 0xFFFFFF.
        EnhancedCatsConfig.INSTANCE.dyeName = false;
        t.tick(1);
        assertEquals(name(0xFFFFFF), c.method_5797());
    }

    /**
     * Builds the expected name, plain text with only its colour set, for equality with the cat's
     * shown name.
     */
    private static class_2561 name(int rgb) {
        return class_2561.method_43470("Tom").method_10862(class_2583.field_24360.method_36139(rgb));
    }

    @Test
    void fatnessRisesIdleFallsMovingOrHurtClampsAndSlows() {
        TestWorld t = new TestWorld();
        class_1451 c = t.cat(5.5, 0.5, false);
        // An untamed cat standing still reaches 1.01 fatness after 100 ticks without gaining
        // field_5909.
        t.tick(100);
        assertEquals(1.01f, s(c).enhancedCats$getFatness(), 1e-4);
        assertFalse(c.hasEffect(class_1294.field_5909));
        // Twenty ticks pushed at 0.3 per tick bring fatness below 0.96.
        for (int i = 0; i < 20; i++) {
            c.method_18799(new class_243(0.3, 0, 0));
            t.tick(1);
        }
        assertTrue(s(c).enhancedCats$getFatness() < 0.96f);
        // After damage, the next 100 ticks take exactly 0.02 off.
        c.damage(1);
        float f = s(c).enhancedCats$getFatness();
        t.tick(100);
        assertEquals(f - 0.02f, s(c).enhancedCats$getFatness(), 1e-4);
        // The lower bound is 0.3: starting at 0.31, 100 ticks end exactly there.
        s(c).enhancedCats$setFatness(0.31f);
        t.tick(100);
        assertEquals(0.3f, s(c).enhancedCats$getFatness());
        // Healed and started at 2.69, fatness stops at the upper bound 2.7, and the cat then has
        // field_5909 at amplifier 1.
        c.method_6025(10);
        s(c).enhancedCats$setFatness(2.69f);
        t.tick(200);
        assertEquals(2.7f, s(c).enhancedCats$getFatness());
        assertEquals(1, amp(c, class_1294.field_5909));
    }

    @Test
    void purringGivesOwnerRegenerationAndPurrsEvery40Ticks() {
        TestWorld t = new TestWorld();
        class_1451 c = t.cat(3.5, 0.5, true);
        // A cat 3 blocks from the owner in the method_16088 pose gives the owner field_5924 at
        // amplifier 0, and 120 ticks give three purrs, one per 40 ticks.
        c.method_16088(true);
        t.tick(120);
        assertEquals(0, amp(t.owner, class_1294.field_5924));
        assertEquals(3, n(t, "entity.cat.purr"));
        // With setSleeping instead, the owner keeps the effect but no purr is added in 60 ticks.
        c.method_16088(false);
        c.setSleeping(true);
        t.tick(60);
        assertEquals(0, amp(t.owner, class_1294.field_5924));
        assertEquals(3, n(t, "entity.cat.purr"));
        // With the owner at x 8.5, 5 blocks from the cat, the effect is gone within 60 ticks.
        t.owner.method_5814(8.5, 0, 0.5);
        t.tick(60);
        assertEquals(-1, amp(t.owner, class_1294.field_5924));
    }

    @Test
    void rainSendsCatsToOwnerOrShelterAndStormToCover() {
        TestWorld t = new TestWorld();
        t.world.setRaining(true);
        class_2680 stone = class_2246.field_10340.method_9564();
        // This stone at height 2 is the roof the wild cat must find.
        t.world.method_8501(new class_2338(-4, 2, 0), stone);
        class_1451 tame = t.cat(8.5, 0.5, true), wild = t.cat(-9.5, 0.5, false);
        t.tick(20);
        // In rain the tamed cat, starting at x 8.5, has moved below x 5 toward the owner within 20
        // ticks.
        assertTrue(tame.method_23317() < 5, "to owner");
        // The mood falls 0.2 per tick on 19 of the 20 ticks, from 100 to 96.2.
        assertEquals(100 - 19 * 0.2f, mood(tame), 1e-3);
        t.tick(40);
        // Within 40 more ticks the wild cat stands under the stone at (-4, 0, 0).
        assertEquals(new class_2338(-4, 0, 0), wild.method_24515(), "under the roof");
        t = new TestWorld();
        t.world.setRaining(true);
        t.world.setThundering(true);
        // In a storm the tamed cat goes to the stone cover at x 4 instead of to the owner at x
        // -2.5, ends at 98.2 mood, 1.8 below 100, and begs once.
        t.world.method_8501(new class_2338(4, 1, 0), stone);
        t.owner.method_5814(-2.5, 0, 0.5);
        class_1451 c = t.cat(0.5, 0.5, true);
        t.tick(80);
        assertEquals(new class_2338(4, 0, 0), c.method_24515(), "to cover");
        assertEquals(98.2f, mood(c), 1e-3);
        assertEquals(1, n(t, "entity.cat.beg_for_food"));
    }

    @Test
    void babyVillagersPlayPetAndFeedTheCat() {
        TestWorld t = new TestWorld();
        // Feeding is off at first, so only play is checked here.
        EnhancedCatsConfig.INSTANCE.villagerFeed = false;
        class_1451 c = t.cat(8.5, 0.5, false);
        // A villager given method_7217(-24000) is held at x 12.5 for 100 ticks, then left free for
        // 50 and must end within 1 block of the cat, since method_5858 is squared.
        class_1646 v = add(t, new class_1646(class_1299.VILLAGER, t.world), 12.5, 0.5);
        v.method_7217(-24000);
        for (int i = 0; i < 100; i++) {
            v.method_5814(12.5, 0, 0.5);
            t.tick(1);
        }
        t.tick(50);
        assertTrue(v.method_5858(c) < 1, "came to play");
        // Up to 40 rounds place the villager 1.5 blocks from the cat, run 800 ticks and move it
        // far off, stopping once the mood changes.
        for (int i = 0; i < 40 && mood(c) == 100; i++) {
            v.method_5814(c.method_23317() + 1.5, 0, c.method_23321());
            t.tick(800);
            v.method_5814(40, 0, 40);
            t.tick(2);
        }
        assertTrue(n(t, "entity.cat.purreow") > 0);
        // Each purreow is one play worth 2.7 mood, so two sounds give 105.4.
        assertEquals(100 + 2.7f * n(t, "entity.cat.purreow"), mood(c), 1e-3);
        EnhancedCatsConfig.INSTANCE.villagerFeed = true;
        v.method_5814(c.method_23317() + 1.5, 0, c.method_23321());
        // With feeding on and the cat hurt by 4, the test waits up to 3000 ticks for the
        // villager's hand to fill; its inventory must then hold one cod.
        c.damage(4);
        for (int i = 0; i < 3000 && v.method_6047().method_7960(); i++) t.tick(1);
        assertEquals(1, v.method_35199().method_18861(class_1802.field_8429));
        double x = c.method_23317();
        // With the villager 5 blocks off, the cat moves more than 2 blocks toward it within 15
        // ticks.
        v.method_5814(x + 5, 0, c.method_23321());
        t.tick(15);
        assertTrue(c.method_23317() > x + 2, "begs");
        float m = 0, f = 0;
        // Keeps mood and fatness from the tick before the cod goes, so the feed must add exactly
        // 6.7 mood and 0.08 fatness, leave health at 8 and empty the hand.
        for (int i = 0; i < 1000 && v.method_35199().method_18861(class_1802.field_8429) > 0; i++) {
            m = mood(c);
            f = s(c).enhancedCats$getFatness();
            t.tick(1);
        }
        assertTrue(n(t, "entity.cat.beg_for_food") > 0, "begged");
        assertEquals(m + 6.7f, mood(c), 1e-3);
        assertEquals(f + 0.08f, s(c).enhancedCats$getFatness(), 1e-3);
        assertEquals(8f, c.method_6032());
        assertTrue(v.method_6047().method_7960());
        // A fresh method_7217(-24000) lets the villager get cod again.
        v.method_7217(-24000);
        for (int i = 0; i < 3000 && v.method_6047().method_7960(); i++) t.tick(1);
        assertFalse(v.method_6047().method_7960(), "cod again");
        t = new TestWorld();
        c = t.cat(8.5, 0.5, false);
        v = add(t, new class_1646(class_1299.VILLAGER, t.world), 10.5, 0.5);
        v.method_7217(-24000);
        // A young villager 2 blocks away feeds the cat and then picks it up, with field_6012 past
        // 200 at the pickup.
        for (int i = 0; i < 600 && !c.method_5765(); i++) t.tick(1);
        assertTrue(c.method_5765() && c.field_6012 > 200, "fed, then picked up");
        // While carrying, the villager stays at height 0.
        for (int i = 0; i < 300 && c.method_5765(); i++, t.tick(1)) assertEquals(0, v.method_23318(), "carrier on the ground");
        // The cat is put down, at height 0, at most 320 ticks after the pickup.
        t.tick(20);
        assertFalse(c.method_5765(), "put down");
        assertEquals(0, c.method_23318());
        // method_5804 makes the cat ride again at once.
        c.method_5804(v);
        t.tick(1);
        assertTrue(c.method_5765(), "rides again");
        t = new TestWorld();
        c = t.cat(0.5, 0.5, false);
        // Seven young villagers on a ring of radius 3.5, one per radian, still pick the cat up and
        // put it down within 300 ticks.
        for (int i = 0; i < 7; i++) add(t, new class_1646(class_1299.VILLAGER, t.world), 3.5 * Math.cos(i), 3.5 * Math.sin(i)).method_7217(-24000);
        for (int i = 0; i < 600 && !c.method_5765(); i++) t.tick(1);
        assertTrue(c.method_5765(), "seven babies: picked up");
        for (int i = 0; i < 300 && c.method_5765(); i++) t.tick(1);
        assertFalse(c.method_5765(), "seven babies: put down within 300 ticks");
    }

    @Test
    void catHuntsFishOutOfWaterWithin10Blocks() {
        TestWorld t = new TestWorld();
        class_1451 c = t.cat(0.5, 8.5, false);
        // One fish 6 blocks off, standing in water, and one 12 blocks off on the other side.
        class_1422 f = add(t, new class_1422(class_1299.FISH, t.world), 6.5, 8.5);
        class_1422 far = add(t, new class_1422(class_1299.FISH, t.world), -11.5, 8.5);
        t.world.method_8501(f.method_24515(), class_2246.field_10382.method_9564());
        t.tick(40);
        // The fish in water is ignored, so the cat has not moved after 40 ticks.
        assertEquals(0.5, c.method_23317());
        // Replacing the water block leaves the near fish out of water.
        t.world.method_8501(f.method_24515(), class_2246.field_10124.method_9564());
        t.tick(1);
        class_1646 v = add(t, new class_1646(class_1299.VILLAGER, t.world), 0.5, 4.5);
        v.method_7217(-24000);
        t.tick(10);
        // A young villager 4 blocks away is not played with while the hunt runs.
        assertEquals(4.5, v.method_23321(), "no play while hunting");
        t.tick(29);
        // Within 39 more ticks the near fish is dead and the cat is past x 4.5, while the fish 12
        // blocks off lives.
        assertFalse(f.method_5805());
        assertTrue(c.method_23317() > 4.5);
        assertTrue(far.method_5805());
        t.tick(10);
        // Once the hunt is over, play resumes within 10 ticks.
        assertTrue(v.method_23321() > 4.6, "play again");
    }

    @Test
    void ownerAwayMakesCatLieDownUnlessWanderModeIsOn() {
        TestWorld t = new TestWorld();
        class_1451 c = t.cat(0.5, 8.5, true);
        // With the owner 50 blocks away, the cat is in the method_16086 state after one tick.
        t.owner.method_5814(50.5, 0, 0.5);
        t.tick(1);
        assertTrue(c.method_16086());
        // A sneaking main-hand interaction turns wander mode on, and the cat leaves that state
        // within 20 ticks; a second interaction turns the mode off again.
        t.owner.method_5660(true);
        c.method_5992(t.owner, class_1268.field_5808);
        t.tick(20);
        assertFalse(c.method_16086());
        c.method_5992(t.owner, class_1268.field_5808);
        t.tick(1);
        assertTrue(c.method_16086());
        // Each toggle sends the owner one message in field_1065 formatting.
        assertEquals(List.of(msg("Activated!"), msg("Deactivated!")), t.owner.messages);
    }

    private static class_2561 msg(String s) {
        return class_2561.method_43470("Wander Around Mode " + s).method_27692(class_124.field_1065);
    }

    @Test
    void saveAndLoadKeepNameFatnessMoodWanderAndGrowTime() {
        TestWorld t = new TestWorld();
        class_1451 c = t.cat(1.5, 0.5, true);
        // Named Tom, given method_7217(-24000), fatness 1.5, mood 150 and wander mode on before
        // being written with method_5647.
        c.method_5665(class_2561.method_43470("Tom"));
        c.method_7217(-24000);
        s(c).enhancedCats$setFatness(1.5f);
        set(c, 150);
        t.tick(1);
        s(c).enhancedCats$setCanW(true);
        class_11372 v = new class_11372(), w = new class_11372();
        c.method_5647(v);
        // A fresh cat reads that data and writes it again, so each value must survive a full round
        // trip.
        class_1451 d = new class_1451(class_1299.field_16281, t.world);
        d.method_5651(new class_11368(v));
        d.method_5647(w);
        assertEquals("Tom", s(d).cats_overhaul_template_1_20_1$getOriginalName().getString());
        assertEquals(1.5f, s(d).enhancedCats$getFatness(), 1e-3);
        assertEquals(150f, mood(d));
        assertTrue(s(d).enhancedCats$getCanW());
        // The grow time is saved under timeToGrow.
        assertEquals(-24000, w.data.get("timeToGrow"));
        // Data holding only CustomName Miso, with none of the extra keys, must still load.
        class_11372 old = new class_11372();
        old.method_71469("CustomName", "Miso");
        class_1451 e = new class_1451(class_1299.field_16281, t.world);
        e.method_5651(new class_11368(old));
        d.setOwner(t.owner);
        e.setOwner(t.owner);
        add(t, d, 10.5, 0.5);
        add(t, e, -0.5, 0.5);
        t.tick(1);
        // Only the cat near the owner shows mood: e, loaded with no saved score, reads Neutral at
        // 100.0%, and once the owner stands by d, d reads Happy at 150.0%.
        assertEquals(List.of("Tom", "Miso (Neutral) (100.0%)"), names(d, e));
        t.owner.method_5814(9.5, 0, 0.5);
        t.tick(1);
        assertEquals(List.of("Tom (Happy) (150.0%)", "Miso"), names(d, e));
    }

    private static List<String> names(class_1451... cats) {
        return Stream.of(cats).map(k -> k.method_5797().getString()).toList();
    }

    @Test
    void fishJumpsEvery140TicksAndDripsOutOfWater() {
        TestWorld t = new TestWorld();
        class_1422 dry = add(t, new class_1422(class_1299.FISH, t.world), 5.5, 5.5);
        class_1422 wet = add(t, new class_1422(class_1299.FISH, t.world), -5.5, 5.5);
        t.world.method_8501(wet.method_24515(), class_2246.field_10382.method_9564());
        // Both fish stay at height 0 for 139 ticks and jump on tick 140, in water or not.
        t.tick(139);
        assertEquals(0, dry.method_23318() + wet.method_23318());
        t.tick(1);
        assertTrue(dry.method_23318() > 0 && wet.method_23318() > 0);
        // Those 140 ticks record 140 falling_water particles, one per tick, and no other particle.
        assertEquals(List.of(140L, 140), List.of(n(t, "falling_water"), t.world.particles.size()));
        // With fishJump off, 142 more ticks bring neither a jump nor any particle.
        EnhancedCatsConfig.INSTANCE.fishJump = false;
        t.world.particles.clear();
        t.tick(142);
        assertEquals(0, dry.method_23318());
        assertTrue(t.world.particles.isEmpty());
    }
}
