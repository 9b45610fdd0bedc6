/*
 * Drives each cat goal through a TestWorld, ticking until an observable outcome holds. Every test
 * first calls only to switch on just the named goal flags (none for some tests), spawns cats with
 * a fixed seed, then alternates ticks with checks. The shared bad predicate is checked after every
 * tick by step, so a test can forbid a state for a whole stretch by assigning it and lift that by
 * assigning a constant false. run and until both go through step, but direct w.tick calls skip the
 * bad check.
 */
package VelsaVel;

import static org.junit.jupiter.api.Assertions.*;

import Interfaces.CatStatesSync;
import ServerConfig.EnhancedCatsConfig;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import standin.TestWorld;

class GoalsTest {
    /**
     * Space-separated names of public boolean fields of EnhancedCatsConfig that only sets by
     * reflection; a name with no matching field makes getField throw.
     */
    private static final String FLAGS = "sleepHeat sitWhenIdle sleepWhenIdle sitWhenIdleTamed sleepWhenIdleTamed"
            + " playWithItems followCreepers sharpenNails layOnOwnerLeg stealFood interruptChestUsage allowZoomies"
            + " swatFlowerPots allowLoaf makeBiscuits babyCatsPlayGoal";
    private final TestWorld w = new TestWorld();
    /**
     * An instance field, so JUnit's new instance per test method resets it to never failing for
     * each test.
     */
    private BooleanSupplier bad = () -> false;

    // Only the named goal flags on, so the goal under test is the one that runs.
    private void only(String... on) throws Exception {
        // Every listed flag is written, so a flag left on by an earlier call is switched off;
        // INSTANCE is static, so these writes outlive the test.
        for (String f : FLAGS.split(" "))
            EnhancedCatsConfig.class.getField(f).setBoolean(EnhancedCatsConfig.INSTANCE, List.of(on).contains(f));
    }

    private class_1451 cat(double x, double z, boolean tamed) {
        class_1451 c = w.cat(x, z, tamed);
        // Fixing the seed of the random source from method_59922 keeps runs repeatable, which the
        // exact mood values asserted below rely on.
        c.method_59922().setSeed(7);
        return c;
    }

    /**
     * Fails with ClassCastException unless the cat's runtime class implements CatStatesSync.
     */
    private static CatStatesSync s(class_1451 c) {
        return (CatStatesSync) c;
    }

    private static float mood(class_1451 c) {
        return s(c).cats_overhaul_template_1_20_1$getMoodScore();
    }

    private void set(int x, int y, int z, class_2248 b) {
        w.world.method_8501(new class_2338(x, y, z), b.method_9564());
    }

    private void step() {
        w.tick(1);
        // Fails on the first tick where bad holds, so a forbidden state is caught on the tick it
        // appears.
        assertFalse(bad.getAsBoolean());
    }

    private void run(int n) {
        for (int i = 0; i < n; i++) step();
    }

    // Ticks until p holds (failing after max ticks); returns the ticks taken.
    private int until(int max, BooleanSupplier p) {
        int i = 0;
        // p is tested before each tick, so a condition already true returns 0 without ticking;
        // with max 100, 100 ticks run and then the assert fails at i = 100.
        for (; !p.getAsBoolean(); i++) {
            assertTrue(i < max, "timed out");
            step();
        }
        return i;
    }

    @Test
    void catLiesDownBesideCampfireAtNight() throws Exception {
        only("sleepHeat");
        w.world.setTimeOfDay(13000);
        class_1451 c = cat(-2.5, 5.5, false);
        set(2, 0, 5, class_2246.field_10340);
        run(40);
        // While the block is field_10340 the cat must neither pass method_16086 nor move on x from
        // its spawn.
        assertFalse(c.method_16086() || c.method_23317() != -2.5);
        set(2, 0, 5, class_2246.field_17350);
        until(100, c::method_16086);
        assertTrue(c.method_5649(2.5, 0, 4.5) < 4);
        // Flipping the flag directly, rather than through only, checks that a goal already running
        // stops within two ticks.
        EnhancedCatsConfig.INSTANCE.sleepHeat = false;
        run(2);
        assertFalse(c.method_16086());
    }

    @Test
    void untamedCatSitsThenLiesWhenIdle() throws Exception {
        idlePair(false, "sitWhenIdle", "sleepWhenIdle");
    }

    @Test
    void tamedCatSitsThenLiesWhenIdle() throws Exception {
        idlePair(true, "sitWhenIdleTamed", "sleepWhenIdleTamed");
    }

    // The cat of the other kind never takes a pose.
    private void idlePair(boolean tamed, String sit, String sleep) throws Exception {
        only(sit, sleep);
        // o is of the opposite tamed state, so only c's flags apply to it.
        class_1451 c = cat(5.5, 5.5, tamed), o = cat(-5.5, -5.5, !tamed);
        bad = () -> o.method_6172() || o.method_16086();
        // The waits run in order, each starting where the last stopped: method_6172, then
        // method_16086, then method_16086 ending, up to 1200 + 1200 + 500 ticks.
        until(1200, c::method_6172);
        until(1200, c::method_16086);
        until(500, () -> !c.method_16086());
    }

    @Test
    void wanderRoamsWithinEightBlocksUntilToggledOff() throws Exception {
        only();
        class_1451 c = cat(5.5, 5.5, true);
        w.owner.method_5660(true);
        // The same owner interaction is repeated further down to stop roaming, so the test relies
        // on it acting as a toggle.
        c.method_5992(w.owner, class_1268.field_5808);
        // Checked every tick: the cat must stay within 8.5 of its 5.5 spawn on both axes.
        bad = () -> Math.abs(c.method_23317() - 5.5) > 8.5 || Math.abs(c.method_23321() - 5.5) > 8.5;
        // The cat must first get past the bound 9 from spawn by method_5649, proving it actually
        // leaves.
        until(1500, () -> c.method_5649(5.5, 0, 5.5) > 9);
        run(1500);
        // Waits for method_23966 on the navigation so the second interaction lands at a known
        // navigation state.
        until(200, c.method_5942()::method_23966);
        c.method_5992(w.owner, class_1268.field_5808);
        // This plain tick is not checked by bad; it gives the toggle a tick to act before
        // method_23966 must stay false for 300 ticks.
        w.tick(1);
        bad = c.method_5942()::method_23966;
        run(300);
    }

    @Test
    void catBatsItemForMood() throws Exception {
        only("playWithItems");
        class_1451 c = cat(5.5, 5.5, false);
        class_1542 item = new class_1542(w.world, 8.5, 0, 5.5, new class_1799(class_1802.field_8429));
        w.world.method_8649(item);
        // Waits until mood passes 100 and then pins it at 104.3 within 1e-3.
        until(100, () -> mood(c) > 100);
        assertEquals(104.3f, mood(c), 1e-3);
        // The item's method_23318 must exceed its spawn value 0, and the particle must have been
        // recorded.
        assertTrue(item.method_23318() > 0 && w.world.particles.contains("happy_villager"));
    }

    @Test
    void catFollowsCreeperAndHissesWhenItGoes() throws Exception {
        only("followCreepers");
        class_1451 c = cat(0.5, 5.5, false);
        class_1548 cr = new class_1548(class_1299.CREEPER, w.world);
        cr.method_5814(8.5, 0, 5.5);
        w.world.method_8649(cr);
        // The cat must close within 1 by method_5858 without hissing; moving the creeper out to x
        // 25.5 gives the hiss after one tick.
        until(80, () -> c.method_5858(cr) < 1);
        assertFalse(w.world.sounds.contains("entity.cat.hiss"));
        cr.method_5814(25.5, 0, 5.5);
        w.tick(1);
        assertTrue(w.world.sounds.contains("entity.cat.hiss"));
    }

    @Test
    void catScratchesTrunkBesideIt() throws Exception {
        only("sharpenNails");
        class_1451 c = cat(5.5, 5.5, false);
        set(5, 0, 8, class_2246.field_10340);
        set(5, 1, 8, class_2246.field_10340);
        run(40);
        assertFalse(s(c).ec$isAttacking() || c.method_23321() != 5.5);
        set(5, 0, 8, class_2246.field_10431);
        set(5, 1, 8, class_2246.field_10431);
        // Once both stacked blocks are field_10431, the attacking state must start, the hit sound
        // follow within 20 ticks, the cat stand at (5, 0, 7) beside them, and the state end within
        // 400 ticks.
        until(100, s(c)::ec$isAttacking);
        until(20, () -> w.world.sounds.contains("block.wood.hit"));
        assertTrue(w.world.particles.contains("crit") && c.method_24515().equals(new class_2338(5, 0, 7)));
        until(400, () -> !s(c).ec$isAttacking());
    }

    @Test
    void catLiesOnOwnersLegForMood() throws Exception {
        only("layOnOwnerLeg");
        // Spawned close to the owner; w.tick is called directly, so bad is not checked here.
        class_1451 c = cat(1.2, 0.5, true);
        w.tick(25);
        assertTrue(c.method_16086() && w.world.particles.contains("heart"));
        assertEquals(105.3f, mood(c), 1e-3);
        w.owner.method_5814(8.5, 0, 0.5);
        w.tick(1);
        assertFalse(c.method_16086());
    }

    @Test
    void catStealsOneFishThenWaits() throws Exception {
        only("stealFood");
        class_1451 c = cat(5.5, 0.5, true);
        class_1799 cod = new class_1799(class_1802.field_8429, 3);
        w.owner.method_6122(class_1268.field_5808, cod);
        // One steal takes the stack of 3 to 2; after 300 more ticks it is still 2, so only one
        // fish is taken in that time.
        until(60, () -> cod.method_7947() < 3);
        assertEquals(106.7f, mood(c), 1e-3);
        assertTrue(w.world.sounds.contains("entity.cat.eat"));
        run(300);
        assertEquals(2, cod.method_7947());
    }

    @Test
    void zoomiesAfterLongCooldownCoverGroundFast() throws Exception {
        only("allowZoomies");
        class_1451 c = cat(5.5, 5.5, true);
        // until returns the ticks waited, so speed 0.3 must not be passed before tick 1200 but
        // must be by 1400.
        assertTrue(until(1400, () -> c.method_60478().method_1033() > 0.3) >= 1200);
        double d = 0;
        // The tick runs in the loop update, after each reading, and skips the bad check.
        for (int i = 0; i < 60; i++, w.tick(1)) d += c.method_60478().method_1033();
        assertTrue(d > 15, "" + d);
    }

    @Test
    void catSwatsPottedFlowerOff() throws Exception {
        only("swatFlowerPots");
        class_1451 c = cat(5.5, 5.5, true);
        set(8, 0, 5, new class_2362("potted_poppy"));
        // The pot position must become empty per method_22347, exactly one class_1542 appear in
        // the 16 by 3 by 16 box, and the cat swing with field_5808.
        until(100, () -> w.world.method_22347(new class_2338(8, 0, 5)));
        assertEquals(1, w.world.method_8390(class_1542.class, new class_238(0, -1, 0, 16, 2, 16), e -> true).size());
        assertTrue(w.world.sounds.contains("block.potted_poppy.break") && c.swungHand == class_1268.field_5808);
    }

    @Test
    void tamedCatLoafsThenStops() throws Exception {
        only("allowLoaf");
        class_1451 c = cat(5.5, 5.5, true);
        until(600, s(c)::enhancedCats$getLoafing);
        until(500, () -> !s(c).enhancedCats$getLoafing());
    }

    @Test
    void catInGoodMoodKneadsWithPurrsAndHearts() throws Exception {
        only("makeBiscuits");
        // With the mood system off, low keeps the 99.9 set on it and must never knead while c
        // does.
        EnhancedCatsConfig.INSTANCE.enableMoodSystem = false;
        class_1451 c = cat(5.5, 5.5, true), low = cat(-5.5, -5.5, true);
        s(low).cats_overhaul_template_1_20_1$setMoodScore(99.9f);
        bad = s(low)::ec$isMakingBiscuits;
        until(600, s(c)::ec$isMakingBiscuits);
        run(25);
        assertTrue(w.world.sounds.contains("entity.cat.purr") && w.world.particles.contains("heart"));
        until(500, () -> !s(c).ec$isMakingBiscuits());
    }

    @Test
    void babyCatsPlayWithBabiesOnly() throws Exception {
        only("babyCatsPlayGoal");
        class_1451 a = cat(4.5, 4.5, false);
        // Only a and b get method_7217(-24000); while a is paired with the third cat, no ambient
        // sound may play for 40 ticks.
        a.method_7217(-24000);
        cat(6, 8.5, false);
        bad = () -> w.world.sounds.contains("entity.cat.ambient");
        run(40);
        bad = () -> false;
        class_1451 b = cat(7.5, 4.5, false);
        b.method_7217(-24000);
        until(100, () -> w.world.particles.contains("happy_villager"));
        assertTrue(w.world.sounds.contains("entity.cat.ambient"));
        run(400);
        // After 400 ticks of play, both cats must pass method_24828 within 40 ticks.
        until(40, () -> a.method_24828() && b.method_24828());
        // a session is followed by a rest: 60 ticks without a play sound
        long[] quiet = {0, 0};
        until(700, () -> {
            // quiet[0] holds the last count of ambient sounds and quiet[1] the run of checks with
            // no new one; a new sound resets the run to 0, so 61 unchanged checks in a row end the
            // wait.
            long k = w.world.sounds.stream().filter("entity.cat.ambient"::equals).count();
            quiet[1] = k == quiet[0] ? quiet[1] + 1 : 0;
            quiet[0] = k;
            return quiet[1] > 60;
        });
    }

    @Test
    void catClosesOwnersChestMenuAndHisses() throws Exception {
        only("interruptChestUsage");
        class_1451 c = cat(6.1, 8.5, true);
        class_2338 p = new class_2338(5, 0, 8), q = new class_2338(5, 0, 9);
        set(5, 0, 8, class_2246.field_10034);
        set(5, 0, 9, class_2246.field_10034);
        // A menu on a chest at (-9, 0, -9), away from the placed pair, must stay open with no hiss
        // for 400 ticks.
        w.owner.field_7512 = new class_1707(new class_2595(new class_2338(-9, 0, -9)));
        run(400);
        assertFalse(w.owner.field_7512 == null || w.world.sounds.contains("entity.cat.hiss"));
        w.owner.field_7512 = new class_1707(new class_2595(p));
        until(400, () -> w.owner.field_7512 == null);
        assertTrue(s(c).ec$isAttacking() && w.world.sounds.contains("entity.cat.hiss"));
        w.world.sounds.clear();
        // A class_1258 built from both chests, q first, must be closed as well.
        w.owner.field_7512 = new class_1707(new class_1258(new class_2595(q), new class_2595(p)));
        until(400, () -> w.owner.field_7512 == null);
        assertTrue(w.world.sounds.contains("entity.cat.hiss"));
        // The cat is put on each of the four sides of p, 3 blocks off along x or z, and must close
        // the menu from every one.
        for (double[] side : new double[][] {{2.5, 8.5}, {5.5, 5.5}, {5.5, 11.5}, {8.5, 8.5}}) {
            c.method_5814(side[0], 0, side[1]);
            w.owner.field_7512 = new class_1707(new class_2595(p));
            until(400, () -> w.owner.field_7512 == null);
        }
        // from afar, past an item it would otherwise play with
        only("interruptChestUsage", "playWithItems");
        // The item lies on the cat's side away from the chest, and the tighter 150-tick bound
        // checks the cat goes for the menu first.
        c.method_5814(-3.5, 0, 8.5);
        w.world.method_8649(new class_1542(w.world, -6.5, 0, 8.5, new class_1799(class_1802.field_8429)));
        w.owner.field_7512 = new class_1707(new class_2595(p));
        until(150, () -> w.owner.field_7512 == null);
    }

    @Test
    void flagsOffKeepGoalsFromStartingAndStopThem() throws Exception {
        only();
        w.world.setTimeOfDay(13000);
        class_1451 u = cat(-5.5, 5.5, false), t = cat(5.5, 5.5, true);
        set(-2, 0, 5, class_2246.field_17350);
        set(-5, 0, 8, class_2246.field_10431);
        set(8, 0, 5, class_2246.field_10495);
        class_1799 cod = new class_1799(class_1802.field_8429, 3);
        w.owner.method_6122(class_1268.field_5808, cod);
        // One cat of each kind, field_17350, field_10431 and field_10495 blocks and fish in hand
        // give the goals their triggers; any movement by method_60478 or any pose or state fails
        // the step.
        bad = () -> u.method_60478().method_1027() + t.method_60478().method_1027() > 0 || u.method_6172()
                || u.method_16086() || t.method_6172() || t.method_16086() || s(t).enhancedCats$getLoafing()
                || s(t).ec$isMakingBiscuits();
        run(1400);
        assertEquals(3, cod.method_7947());
        bad = () -> false;
        // only is called again mid-test: turning allowLoaf back off must end loafing within one
        // tick.
        only("allowLoaf");
        until(600, s(t)::enhancedCats$getLoafing);
        only();
        w.tick(1);
        assertFalse(s(t).enhancedCats$getLoafing());
    }
}
