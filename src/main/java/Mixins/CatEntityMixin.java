/*
 * Gives each class_1451 extra per-instance state, tracked data entries and behavior: moods,
 * fatness, reactions to rain and storms, villager play and feeding, fish hunting, and a mood
 * suffix on the name. onTick runs at the head of method_5773 on every tick and calls helpers in a
 * fixed order. Most helpers are gated by EnhancedCatsConfig flags, and many share counters and
 * flags held in the @Unique fields. Per-tick values such as mood score and fatness live in tracked
 * entries that InitDataTracker registers, and those entries must exist before any accessor reads
 * them. WriteToNBT and ReadFromNBT persist part of that state, and InitiateGoals appends the
 * custom goals.
 */
package Mixins;

import VelsaVel.BabyCatsPlayGoal;
import VelsaVel.FollowCreeperGoal;
import VelsaVel.SharpenNailsOnLog;
import VelsaVel.SitWhenIdleGoal;
import VelsaVel.SleepNearHeatSourceGoal;
import VelsaVel.SleepWhenIdleGoal;
import VelsaVel.TamedSpecific.CatLoafGoal;
import VelsaVel.TamedSpecific.InterruptChestUsage;
import VelsaVel.TamedSpecific.LayDownOnOwnerLegGoal;
import VelsaVel.TamedSpecific.MakeBiscuitsGoal;
import VelsaVel.TamedSpecific.PlayWithItemsGoal;
import VelsaVel.TamedSpecific.SitWhenIdleTamedGoal;
import VelsaVel.TamedSpecific.SleepWhenIdleTamedGoal;
import VelsaVel.TamedSpecific.SwatFlowerPotsGoal;
import VelsaVel.TamedSpecific.TryToStealFoodGoal;
import VelsaVel.TamedSpecific.ZoomiesGoal;
import VelsaVel.WanderAroundHomeGoal;

import Interfaces.CatStatesSync;

import ServerConfig.EnhancedCatsConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.regex.Pattern;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1422;
import net.minecraft.class_1429;
import net.minecraft.class_1451;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_2752;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3486;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Code for the cat moods, states and AI.
@Mixin(class_1451.class)
public abstract class CatEntityMixin extends class_1321 implements CatStatesSync {

	protected CatEntityMixin(class_1299<? extends class_1321> entityType, class_1937 world) {
		super(entityType, world);

	}

	/**
	 * Shadow declarations bind to existing members of class_1451 of the same name and signature,
	 * so the mixin body can call them directly. Only method_16086 and method_16093 are called
	 * through this on the mixin itself, in UpdateAnimations.
	 */
	@Shadow
	protected abstract void method_5959();

	@Shadow
	public abstract class_1269 method_5992(class_1657 player, class_1268 hand);

	@Shadow
	public abstract class_1767 method_16096();

	@Shadow
	public abstract boolean method_6474(class_1429 mate);

	@Shadow
	protected abstract void method_61458();

	@Shadow
	public abstract boolean method_5974(double distance);

	@Shadow
	public abstract boolean method_16086();

	@Shadow
	abstract boolean method_16093();

	// Per-cat state
	@Unique
	private int GrumpyTick = 0;
	/**
	 * Set true by DepressedState and false by every other mood state. While true, cathuntsfish
	 * never chases and a villager feeding adds 0.04 mood instead of 6.7.
	 */
	@Unique
	private boolean isDepressed = false;
	/**
	 * DepressedState advances this once per call. Tear particles spawn on the calls where it reads
	 * 80 through 100, which is 21 calls in every 100 before it resets.
	 */
	@Unique
	private int cryTick = 0;
	/**
	 * Counts DepressedState calls; the sad sound plays when it reaches 180, then it restarts from
	 * 0.
	 */
	@Unique
	private int soundTick = 0;
	/**
	 * True while showMoodStatus has put the mood suffix on the name. It keeps the suffix from
	 * being rebuilt every tick and tells the out-of-range branch that there is something to
	 * remove.
	 */
	@Unique
	private boolean moodShowing = false;
	@Unique
	boolean nameChanging = false;
	/**
	 * Advanced once per tick in onTick. ManageMood subtracts 30 mood when it reaches MAX_TIMER,
	 * and a successful villager petting roll sets it back to 0, which delays that subtraction.
	 */
	@Unique
	private float moodTimer = 0;
	/**
	 * Example: with no petting successes, a cat at 150 drops to 120 after 96000 ticks and to 90
	 * after 192000.
	 */
	@Unique
	private static final int MAX_TIMER = 96000;
	/**
	 * Rebuilt by MoodSystem each time it runs. showMoodStatus uses it both to build the name
	 * suffix and to find that suffix again when stripping it.
	 */
	@Unique
	private class_2561 moodText;
	/**
	 * Cycles from 0 to 499 and then restarts.
	 */
	@Unique
	private int tickCounter = 0;
	/**
	 * Advances once per nearby villager per play tick, so three villagers make it rise by 3 each
	 * tick. The petting effect fires at 80 or more when that villager is close.
	 */
	@Unique
	int pettick = 0;
	/**
	 * Never reset except by the 450 branch in BabyvillagerAnnoysCat. Reaching 200 allows the
	 * method_5804 pickup, and 450 ends it.
	 */
	@Unique
	int villagerhappy = 0;
	/**
	 * Starts at 200 and rises every call. Play is allowed below 800, so a fresh cat gets 600 calls
	 * of play. It goes back to 0 only on a call with no villagers nearby once it is above 800.
	 */
	@Unique
	int tiredofplaying = 200;
	/**
	 * Bounded FIFO of the owner's last 20 positions, filled by Trackownerpos.
	 */
	@Unique
	private final Queue<class_243> ownerPositions = new LinkedList<>();
	/**
	 * Set in onTick while method_6172 or method_16086 holds, and by handleOwnerDisconnected. It is
	 * cleared near the end of each tick unless both of those methods are true, so cathuntsfish
	 * still sees the value set earlier in the same tick.
	 */
	@Unique
	boolean notinmoodtoplay = false;
	/**
	 * True from the villager pickup at villagerhappy 200 until the release at 450. While true,
	 * villagers keep playing even past tiredofplaying 800, and fish begging is suppressed.
	 */
	@Unique
	boolean gotpickedup = false;
	/**
	 * Recomputed at the end of each onTick, so during BabyvillagerAnnoysCat it holds the previous
	 * tick's value.
	 */
	@Unique
	boolean gothurt = false;
	@Unique
	boolean isbusyplaying = false;
	/**
	 * Cleared at the start of each cathuntsfish call, so it reflects only the fish checked in this
	 * tick. Play, feeding and begging all back off while it is set.
	 */
	@Unique
	boolean isbusyhunting = false;
	@Unique
	int hurttick = 0;
	/**
	 * One-tick flag: the next onTick calls method_5848 once more and clears it.
	 */
	@Unique
	boolean endplaytime = false;
	/**
	 * Counts qualifying calls toward a villager feed; see feedfishtocat.
	 */
	@Unique
	int codtick = 0;
	/**
	 * Set only by a feed while method_6181 is false. It is required before the villager pickup
	 * branch can run.
	 */
	@Unique
	boolean likedvillager = false;
	/**
	 * One flag shared by the cat, not per villager. It is set when getfish hands a villager cod
	 * and cleared after a feed.
	 */
	@Unique
	boolean hascod = false;
	/**
	 * Shared by both begging branches in getfish; the beg sound plays at exactly 120, then it
	 * restarts.
	 */
	@Unique
	int begforfood = 0;
	/**
	 * Advanced only on the 40% rolls in getfish, and acted on at exactly 120, so a grant takes
	 * about 300 villager-ticks on average.
	 */
	@Unique
	int coddelay = 0;
	@Unique
	int saturationtick = 0;
	@Unique
	boolean isfull = false;
	@Unique
	int particleTick = 0;
	@Unique
	boolean wanderaround = false;
	/**
	 * Recomputed at the start of each onTick: the cat's block passes method_8311 and method_8419
	 * or method_8546 is true. It gates the rain particles, the rain mood loss, and the
	 * sleep-when-far logic.
	 */
	@Unique
	boolean isOutInRain = false;
	/**
	 * Paces the storm sound and mood loss in IsAfraidOfStorm to once per 80 qualifying ticks.
	 */
	@Unique
	int StormParticleAndSoundTick = 0;
	/**
	 * Advanced by both RainyDay and GrumpyState, so rain makes grumpy hisses come sooner.
	 */
	@Unique
	int hissTick = 0;
	/**
	 * Written only in onTick's branch where method_6181 is false and there is weather.
	 * RainyDayUntamed reads it, so on other paths it keeps its last value.
	 */
	@Unique
	boolean IsBelowRain = false;
	/**
	 * Counts ticks spent where method_8311 is false during weather. The ticks need not be
	 * consecutive, and it restarts after 120.
	 */
	@Unique
	int WaitTick = 0;
	/**
	 * The cat's base name without the mood suffix. ManageMood refreshes it while SavedName is
	 * false, and showMoodStatus reads it.
	 */
	@Unique
	private class_2561 originalName;
	/**
	 * True while the mood suffix is applied. ManageMood then stops overwriting originalName with
	 * the suffixed name.
	 */
	@Unique
	private boolean SavedName = false;
	@Unique
	private int HappyTick = 0;
	@Unique
	private int SuperHappyTick = 0;
	@Unique
	private boolean Purring = false;
	@Unique
	private boolean Sitting = false;

	/**
	 * Owner-toggled flag persisted as "CanW". While true, handleOwnerDisconnected does not force
	 * the sleeping pose.
	 */
	@Unique
	public boolean isWanderaround = false;
	/**
	 * Copied from method_5618 every tick, written to the AGE entry, and saved as "timeToGrow".
	 */
	@Unique
	public int age = 0;
	/**
	 * Runs across UpdateAnimations calls and only resets after a purr sound.
	 */
	@Unique
	public int purrTick = 0;

	/**
	 * Each key below is registered against CatEntityMixin with its serializer, and the four
	 * Boolean keys share field_13323. Defaults are set in InitDataTracker, and the get/set
	 * accessors at the end of the class read and write these entries.
	 */
	@Unique
	private static final class_2940<Boolean> LOAFING = class_2945.method_12791(CatEntityMixin.class,
			class_2943.field_13323);

	@Unique
	private static final class_2940<Integer> AGE = class_2945.method_12791(CatEntityMixin.class, class_2943.field_13327);
	/**
	 * Fatness multiplier. With fatnessSys on it stays between 0.3 and 2.7 and starts from 1.0; 2.0
	 * or above counts as fat in IsCatFat.
	 */
	@Unique
	private static final class_2940<Float> FATNESS = class_2945.method_12791(CatEntityMixin.class,
			class_2943.field_13320);

	@Unique
	private static final class_2940<Boolean> MAKING_BISCUITS = class_2945.method_12791(CatEntityMixin.class,
			class_2943.field_13323);
	@Unique
	private static final class_2940<Boolean> BABY = class_2945.method_12791(CatEntityMixin.class,
			class_2943.field_13323);
	/**
	 * Mood score, default 100. Bands in MoodSystem: below 1, 1 to under 100, 100 to 101, above 101
	 * to under 200, and 200 or more. ManageMood clamps it to 0..200 after the other mood changes
	 * of a tick.
	 */
	@Unique
	private static final class_2940<Float> MOODSCORE = class_2945.method_12791(CatEntityMixin.class,
			class_2943.field_13320);
	@Unique
	private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(CatEntityMixin.class,
			class_2943.field_13323);

	// Custom getter setter
	@Override
	public boolean cats_overhaul_template_1_20_1$isMoodShowing() {
		return moodShowing;
	}

	@Override
	public void cats_overhaul_template_1_20_1$setMoodShowing(boolean showing) {
		this.moodShowing = showing;
	}

	@Override
	public class_2561 cats_overhaul_template_1_20_1$getOriginalName() {
		return originalName;
	}

	@Override
	public void cats_overhaul_template_1_20_1$setOriginalName(class_2561 originalName) {
		this.originalName = originalName;
	}

	// Get Moodtext
	@Override
	public class_2561 cats_overhaul_template_1_20_1$getMoodText() {
		return moodText;
	}

	// Set Moodtext
	@Override
	public void cats_overhaul_template_1_20_1$setMoodText(class_2561 moodText) {
		this.moodText = moodText;
	}

	@Override
	public boolean cats_overhaul_template_1_20_1$canChangeName() {
		return nameChanging;
	}

	// access soundtick
	@Override
	public int cats_overhaul_template_1_20_1$getSoundTick() {
		return soundTick;
	}

	@Override
	public void cats_overhaul_template_1_20_1$setSoundTick(int sound) {
		this.soundTick = sound;
	}

	@Override
	public int cats_overhaul_template_1_20_1$getCryTick() {
		return cryTick;
	}

	@Override
	public void cats_overhaul_template_1_20_1$setCryTick(int tick) {
		cryTick = tick;
	}

	@Override
	public boolean enhancedCats$getPurring() {
		return Purring;
	}

	@Override
	public void enhancedCats$SetPurring(boolean purring) {
		Purring = purring;
	}

	@Override
	public void enhancedCats$SetSitting(boolean sitting) {
		Sitting = sitting;
	}

	@Override
	public boolean enhancedCats$GetSitting() {
		return Sitting;
	}

	@Override
	public void enhancedCats$setCanW(boolean isWanderaround) {
		this.isWanderaround = isWanderaround;
	}

	@Override
	public boolean enhancedCats$getCanW() {
		return isWanderaround;
	}

	/**
	 * Runs before the body of method_5773 on every tick. Order matters: villager and feed logic
	 * may add mood before MoodSystem reads it, and ManageMood clamps last, so for one tick
	 * MoodSystem can see e.g. 206.7 before it becomes 200.
	 */
	@Inject(method = "method_5773", at = @At("HEAD"))
	private void onTick(CallbackInfo info) {
		// The double cast through Object is needed because the mixin class is not statically a
		// class_1451.
		class_1451 cat = (class_1451) (Object) this;

		// Tick mood timer
		moodTimer++;

		if (EnhancedCatsConfig.INSTANCE.villagerAnnoy) {
			BabyvillagerAnnoysCat(cat);
		}

		IsSitting(cat);

		if (EnhancedCatsConfig.INSTANCE.purrEffect) {
			IsPurring(cat);
		}
		FixCatState(cat);
		// Calculate cat fatness
		this.method_5841().method_12778(FATNESS, CalculateFatness(false));

		// Sync baby state
		ec$setBaby(cat.method_6109());
		
		// using the fatness function
		if(EnhancedCatsConfig.INSTANCE.fatnessEffect) {
			ApplyFatCatStatus(cat);
		}
		// The local age field updates every tick, but the tracked AGE entry is written only when
		// method_8608 returns false.
		age = cat.method_5618();
		if (!cat.method_73183().method_8608()) {
			this.method_5841().method_12778(AGE, age);
		}

		if (cat.method_6181()) {
			// The name is restyled from method_5477 every tick, before MoodSystem may append or
			// strip the mood suffix.
			dyeName(cat, cat.method_16096());
			// name tag visibility follows the config
			cat.method_5880(EnhancedCatsConfig.INSTANCE.forceName);
			handleOwnerDisconnected(cat);

			if (EnhancedCatsConfig.INSTANCE.afraidOfRain) {
				RainyDay(cat);
			}
			if (EnhancedCatsConfig.INSTANCE.afraidOfStorm) {
				IsAfraidOfStorm(cat);
			}
			// MoodSystem picks a band from the score as it stands now; IsInjured then subtracts
			// and ManageMood applies the timer penalty and the clamp, so those changes show from
			// the next tick.
			if (EnhancedCatsConfig.INSTANCE.enableMoodSystem) {
				MoodSystem(cat);

				if (EnhancedCatsConfig.INSTANCE.hurtPenalty) {
					IsInjured(cat);
				}

				ManageMood(cat);
			}
		}

		isOutInRain = cat.method_73183().method_8311(cat.method_24515())
				&& (cat.method_73183().method_8419() || cat.method_73183().method_8546());

		// Path for cats where method_6181 is false: they look for shelter, and IsBelowRain records
		// whether the cat's block passes method_8311.
		if ((cat.method_73183().method_8546() || cat.method_73183().method_8419()) && !cat.method_6181()) {

			if (EnhancedCatsConfig.INSTANCE.afraidOfRain) {
				RainyDayUntamed(cat);
			}
			IsBelowRain = cat.method_73183().method_8311(cat.method_24515());
		}

		if (!cat.method_73183().method_8311(cat.method_24515())
				&& (cat.method_73183().method_8419() || cat.method_73183().method_8546())) {

			WaitTick++;
		}
		// Since isOutInRain is recomputed at the top of every tick, clearing it here lasts only
		// for the rest of this tick.
		if (WaitTick >= 120) {

			isOutInRain = false;
			WaitTick = 0;
		}

		tickCounter++;
		if (tickCounter == 500) {
			tickCounter = 0;
			cat.method_6181();
		}

		// Together with the matching check below, this sets notinmoodtoplay whenever method_6172
		// or method_16086 is true, whatever method_6181 returns.
		if ((cat.method_6172() || cat.method_16086()) && !cat.method_6181()) {
			notinmoodtoplay = true;
		}

		if (this.isfull) {
			this.saturationtick++;
		}

		if (this.saturationtick >= 380) {
			this.isfull = false;

		}

		if (cat.method_6032() == cat.method_6063()) {
			gothurt = false;

		}

		if ((cat.method_6172() || cat.method_16086()) && cat.method_6181()) {
			notinmoodtoplay = true;
		}

		if (this.endplaytime == true) {
			cat.method_5848();
			this.endplaytime = false;
		}

		// This assignment decides gothurt for the next tick; the full-health clear above only
		// matters within this tick. Example: health below max while gotpickedup is true gives
		// true.
		gothurt = cat.method_6063() > cat.method_6032() && this.gotpickedup;

		// The owner from method_35057 is cast to class_1657; a null owner makes Trackownerpos
		// return without recording.
		if (cat.method_6181()) {
			Trackownerpos((class_1657) cat.method_35057());

		}
		// The body runs unless both method_16086 and method_6172 are true. Example: method_6172
		// true and method_16086 false sets notinmoodtoplay above, so cathuntsfish skips chasing,
		// and then the flag is cleared.
		if (!cat.method_16086() || !cat.method_6172()) {
			if (EnhancedCatsConfig.INSTANCE.huntFish) {
				cathuntsfish(cat);
			}

			this.notinmoodtoplay = false;
		}
	}

	// Handle when owner disconnect or too far away
	@Unique
	public void handleOwnerDisconnected(class_1451 cat) {
		// When the owner is present and method_24516(cat, 40) is false, and isOutInRain is false
		// and wander mode is off, the cat gets method_6179(false) and method_16088(true), and play
		// is blocked for this tick.
		class_1657 owner = (class_1657) cat.method_35057();
		CatStatesSync MoodAccessor = ((CatStatesSync) cat);

		boolean sleepnearby = (owner != null && !owner.method_24516(cat, 40));
		// Computed with a 20 radius on every call.
		wanderaround = (owner != null && !owner.method_24516(cat, 20));

		// Cat auto sleep when owner is too far away
		if (sleepnearby && !this.isOutInRain) {
			if (!MoodAccessor.enhancedCats$getCanW()) {
				cat.method_6179(false);
				cat.method_16088(true);
				notinmoodtoplay = true;
			}
		}
	}

	@Unique
	private void Trackownerpos(class_1657 owner) {

		if (owner == null) {
			return;
		}

		class_243 currentPosition = owner.method_73189();

		// Polling before adding keeps the queue at 20 entries at most: the 21st position evicts
		// the oldest.
		if (this.ownerPositions.size() >= 20) {
			this.ownerPositions.poll();
		}
		this.ownerPositions.add(currentPosition);

	}

	// Villager and cat interaction code
	@Unique
	private void BabyvillagerAnnoysCat(class_1451 cat) {
		// Both counters rise on every call, even with no villagers in range.
		this.tiredofplaying++;
		this.villagerhappy++;
		CatStatesSync MoodAccessor = ((CatStatesSync) cat);

		// Query box spans 10 blocks in each direction around the cat's position, a 20-block cube.
		class_238 box = new class_238(cat.method_73189().method_1031(-10D, -10D, -10D),
				cat.method_73189().method_1031(10D, 10D, 10D));
		// Only class_1646 entities for which class_1296::method_6109 is true are collected.
		List<class_1646> villagers = cat.method_73183().method_8390(class_1646.class, box, class_1296::method_6109);

		// Main
		if (EnhancedCatsConfig.INSTANCE.villagerFeed) {
			// Feeding runs before getfish, so a feed that clears hascod stops the cod begging in
			// the same tick.
			feedfishtocat(cat, villagers);
			getfish(cat, villagers);
		}
		
		if (!villagers.isEmpty()) {

			// Every counter in this loop rises once per villager, so more villagers in range speed
			// up all these timers.
			for (class_1646 villagerEntities : villagers) {

				// The flee target is 10 blocks from the cat along the villager-to-cat direction,
				// re-aimed on every call. The hiss plays once per 60 such calls.
				if (gothurt) {
					// ! Fix incomplete
					class_243 awayDirection = cat.method_73189().method_1020(villagerEntities.method_73189())
							.method_1029().method_1021(10);
					class_243 targetPos = cat.method_73189().method_1019(awayDirection);

					cat.method_5942().method_6337(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, 1.4);
					cat.method_5848();
					this.hurttick++;

					if (this.hurttick == 60) {

						cat.method_5783(class_3417.field_14938, 1.0f, 1.0f);
						this.hurttick = 0;

					}
				}
				// Check if the entity is in close range
				if (((tiredofplaying < 800 && !hascod) || this.gotpickedup) && !isbusyhunting) {
					villagerEntities.method_5942().method_6335(cat, 0.5);
					villagerEntities.method_5951(cat, 0, 0);
					cat.method_5951(villagerEntities, 0, 0);
					this.isbusyplaying = true;
					this.pettick++;
					// Both the 80-call count and a method_5858 value below 5 to this villager are
					// needed; otherwise pettick keeps climbing.
					if (this.pettick >= 80 && cat.method_5858(villagerEntities) < 5) {
						this.pettick = 0;

						// Display particle
						cat.method_73183().method_8406(class_2398.field_11211, cat.method_23317(),
								cat.method_23318() + 0.5D, cat.method_23321(), 0.3D, 0.3D, -0.3D);
						cat.method_5783(class_3417.field_14741, 1.0f, 1.0f);
						villagerEntities.method_5783(class_3417.field_19152, 1.0f, 1.5f);
						this.isbusyplaying = true;

						// A 20% roll per petting event: it adds 2.7 mood when the mood system is
						// on and always restarts moodTimer.
						if (Math.random() < 0.2) {

							cat.method_5783(class_3417.field_14589, 1.0F, 1.0F);

							if (EnhancedCatsConfig.INSTANCE.enableMoodSystem) {
								MoodAccessor.cats_overhaul_template_1_20_1$setMoodScore(
										MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() + 2.7f);
							}
							moodTimer = 0;
						}

					}

					// The pickup needs villagerhappy at least 200, closeness, method_6181 false, a
					// mood to play, a past feeding (likedvillager) and no hunting.
					if (this.villagerhappy >= 200 && !this.gotpickedup
							&& cat.method_5858(villagerEntities) < 5
							&& !cat.method_6181() && !notinmoodtoplay && likedvillager && !this.isbusyhunting) {

						cat.method_5804(villagerEntities);

						cat.method_73183().method_8406(class_2398.field_11201, cat.method_23317(), cat.method_23318(),
								cat.method_23321(), 0.3D, 0.3D, -0.3D);

						cat.method_73183().method_8406(class_2398.field_28479, cat.method_23317(),
								cat.method_23318(), cat.method_23321(), 0.3D, 0.3D, -0.3D);

						cat.method_73183().method_8406(class_2398.field_11201, cat.method_23317(), cat.method_23318(),
								cat.method_23321(), 0.3D, 0.3D, -0.3D);

						cat.method_73183().method_8406(class_2398.field_28479, cat.method_23317(),
								cat.method_23318(), cat.method_23321(), 0.3D, 0.3D, -0.3D);

						cat.method_73183().method_8406(class_2398.field_11201, cat.method_23317(), cat.method_23318(),
								cat.method_23321(), 0.3D, 0.3D, -0.3D);

						cat.method_73183().method_8406(class_2398.field_28479, cat.method_23317(),
								cat.method_23318(), cat.method_23321(), 0.3D, 0.3D, -0.3D);

						villagerEntities.method_73183().method_8406(class_2398.field_11201,
								villagerEntities.method_23317(), villagerEntities.method_23318() + 0.5D,
								villagerEntities.method_23321(), 0.0D, 0.0D, 0.0D);

						this.gotpickedup = true;

					}
					// At villagerhappy 450 the pickup ends. Each class_3222 player gets a
					// class_2752 packet for the cat when method_8608 is false, and villagerhappy
					// restarts at 0.
					if (this.villagerhappy >= 450 && !cat.method_6181() && this.gotpickedup) {
						this.endplaytime = true;
						cat.method_5848();
						this.gotpickedup = false;

						if (!cat.method_73183().method_8608()) {
							List<class_1657> players = cat.method_73183().method_18456();
							for (class_1657 player : players) {
								if (player instanceof class_3222) {
									((class_3222) player).field_13987
											.method_14364(new class_2752(cat));
								}
							}
						}
						villagerEntities.method_5783(class_3417.field_19152, 1.0f, 1.5f);

						this.villagerhappy = 0;

					}

				} else {
					isbusyplaying = false;
				}

			}

		} else {
			// Only runs when no villagers are in range. Example: tiredofplaying 801 ends play and
			// restarts the counter at 0.
			if (this.tiredofplaying > 800) {
				this.endplaytime = true;
				cat.method_5848();
				this.tiredofplaying = 0;
				isbusyplaying = false;
			}
		}

	}

	// Villager and Cat interaction, but with fish
	@Unique
	private void getfish(class_1451 cat, List<class_1646> villagerEntities) {
		// If villager have fish in hand, cat try to steal it
		for (class_1646 villager : villagerEntities) {

			// The roll and coddelay are checked per villager. When the delay hits 120, that
			// villager gets one cod into its inventory and one into its main hand.
			if (Math.random() < 0.4 && !this.hascod) {
				this.coddelay++;

				if (this.coddelay == 120) {
					this.coddelay = 0;
					villager.method_35199().method_5491(new class_1799(class_1802.field_8429, 1));

					class_1799 codstack = new class_1799(class_1802.field_8429);

					villager.method_6122(class_1268.field_5808, codstack);
					hascod = true;
				}
			}

			// Chase and beg while the method_5858 value is above 1. Below 1 the cat stops and only
			// begs, and exactly 1 falls to the else branch.
			if (cat.method_5858(villager) > 1 && !this.gotpickedup && !gothurt
					&& this.hascod && !cat.method_6181() && !isbusyhunting) {

				cat.method_5942().method_6335(villager, 1);
				cat.method_5951(villager, 0, 0);

				this.isbusyplaying = true;
				this.begforfood++;
				if (this.begforfood == 120) {
					cat.method_5783(class_3417.field_16438, 1.0f, 1.0f);
					this.begforfood = 0;
				}
				if (this.hascod) {

					cat.method_5951(villager, 0, 0);
				}

			} else if (cat.method_5858(villager) < 1 && !this.gotpickedup && !gothurt
					&& this.hascod && !cat.method_6181()) {

				cat.method_5942().method_6340();
				this.begforfood++;

				if (this.begforfood == 120) {
					cat.method_5783(class_3417.field_16438, 1.0f, 1.0f);
					this.begforfood = 0;
				}
			} else {

				isbusyplaying = false;

			}
		}
	}

	// Villager and Cat interaction, villager feeds the cat
	@Unique
	private void feedfishtocat(class_1451 cat, List<class_1646> villagerEntities) {

		// Each villager with cod in its inventory is checked. The feed takes one cod, calls
		// method_6025(2.0f), raises fatness, plays effects, changes mood and clears the villager's
		// hand.
		CatStatesSync MoodAccessor = ((CatStatesSync) cat);
		
		for (class_1646 villager : villagerEntities) {
			if (villager.method_35199().method_18861(class_1802.field_8429) > 0) {
				double distance = villager.method_5858(cat);

				// The && chain short-circuits, so codtick only advances on calls where this
				// villager holds cod, is under 3 away and the cat has not been picked up. The feed
				// fires on the first such call from 120 on while the cat is not hunting.
				if (distance < 3 && !this.gotpickedup && ++this.codtick >= 120 && !this.isbusyhunting) {

					// Remove one cod from the villager's inventory
					villager.method_35199().method_20631(class_1802.field_8429, 1);

					// Cat Fat Effect
					cat.method_6025(2.0f);

					// Writes the fed fatness directly. Example: 1.0 at idle full health becomes
					// 1.0801, and the next onTick builds on it.
					enhancedCats$setFatness(CalculateFatness(true));

					// Particle Effects
					cat.method_73183().method_8406(class_2398.field_11201, cat.method_23317(),
							cat.method_23318() + 1, cat.method_23321(), 0.3D, 0.3D, -0.3D);
					cat.method_73183().method_8406(class_2398.field_28479, cat.method_23317(),
							cat.method_23318() + 1, cat.method_23321(), 0.3D, 0.3D, -0.3D);
					cat.method_73183().method_8406(class_2398.field_11201, cat.method_23317(),
							cat.method_23318() + 1, cat.method_23321(), 0.3D, 0.3D, -0.3D);
					cat.method_73183().method_8406(class_2398.field_28479, cat.method_23317(),
							cat.method_23318() + 1, cat.method_23321(), 0.3D, 0.3D, -0.3D);
					cat.method_73183().method_8406(class_2398.field_11201, cat.method_23317(),
							cat.method_23318() + 1, cat.method_23321(), 0.3D, 0.3D, -0.3D);
					cat.method_73183().method_8406(class_2398.field_28479, cat.method_23317(),
							cat.method_23318() + 1, cat.method_23321(), 0.3D, 0.3D, -0.3D);

					// Sounds
					cat.method_5783(class_3417.field_16439, 1.0f, 1.0f);
					villager.method_5783(class_3417.field_19152, 1.0f, 1.5f);

					// A depressed cat gains only 0.04 per feed against 6.7 otherwise; both need
					// the mood system on.
					if(isDepressed && EnhancedCatsConfig.INSTANCE.enableMoodSystem) {
						MoodAccessor.cats_overhaul_template_1_20_1$setMoodScore(MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() + 0.04f);
					}else if (EnhancedCatsConfig.INSTANCE.enableMoodSystem) {
						MoodAccessor.cats_overhaul_template_1_20_1$setMoodScore(MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() + 6.7f);
					}
					
					// Reset codtick and set likedvillager
					villager.method_6122(class_1268.field_5808, class_1799.field_8037);
					// Clearing hascod here ends begging for every villager until getfish grants
					// cod again.
					this.codtick = 0;
					this.hascod = false;
					if (!cat.method_6181()) {
						likedvillager = true;
					}
				}

			}

		}

	}

	/**
	 * Scans every class_1422 within the 20-block cube. Only fish whose block is not water, and
	 * whose block below is also not water unless notinmoodtoplay is set, are chased or hit.
	 */
	@Unique
	private void cathuntsfish(class_1451 cat) {
		// Basic setup every entity needs
		class_238 box = new class_238(cat.method_73189().method_1031(-10D, -10D, -10D),
				cat.method_73189().method_1031(10D, 10D, 10D));
		List<class_1422> fish = cat.method_73183().method_8390(class_1422.class,
				box, x -> true);

		// Cleared first, so after the loop the flag reflects the last qualifying fish checked.
		isbusyhunting = false;
		for (class_1422 fishEntity : fish) {
			class_2338 fishPos = fishEntity.method_24515(); // Block position of the fish
			class_2338 fishPosBelow = fishPos.method_10074(); // Position below the fish

			class_2680 blockState = cat.method_73183().method_8320(fishPos);
			class_2680 blockStateBelow = cat.method_73183().method_8320(fishPosBelow);

			// Check if the fish is in water (either level)
			boolean IsWaterPos = blockState.method_26227().method_15767(class_3486.field_15517);

			boolean IsWaterBelow = blockStateBelow.method_26227().method_15767(class_3486.field_15517);

			// Only hunt fish that are out of the water
			if (!IsWaterPos && (!IsWaterBelow || notinmoodtoplay)) {
				// Chase when the method_5858 value is above 1.5, at speed 1.5. Strike when below
				// 1.5 on a class_3218 world. At exactly 1.5 neither happens.
				if (!notinmoodtoplay && !IsBelowRain && !isDepressed && cat.method_5858(fishEntity) > 1.5) {

					cat.method_5942().method_6335(fishEntity, 1.5);
					cat.method_5951(fishEntity, 0, 0);

					isbusyhunting = true;

				} else {
					isbusyhunting = false;
				}

				if (!notinmoodtoplay && cat.method_5858(fishEntity) < 1.5) {
					cat.method_5942().method_6340();
					cat.method_5702(class_2183.class_2184.field_9851, fishEntity.method_73189()); // look at it
					if (cat.method_73183() instanceof class_3218 serverWorld) {
						cat.method_6121(serverWorld, fishEntity);
					}

				}

			}

		}

	}

	// Set cat afraid of rain
	@Unique
	private void RainyDay(class_1451 cat) {
		// Returns at once when method_8608 is true, which the class_3218 casts below rely on.
		if (cat.method_73183().method_8608())
			return;

		CatStatesSync MoodAccessor = ((CatStatesSync) cat);
		// Needs method_8419, an exposed block (method_8311) and method_8546 false; when
		// method_8546 is true, IsAfraidOfStorm handles the cat instead.
		if (cat.method_73183().method_8419() && cat.method_73183().method_8311(cat.method_24515())
				&& !cat.method_73183().method_8546()) {

			hissTick++;
			class_1657 owner = (class_1657) cat.method_35057();
			if (owner != null) {
				// Re-issues the path to the owner on every qualifying tick. While isOutInRain
				// holds, mood drops 0.2 per tick, so 100 ticks cost 20 points.
				cat.method_5942().method_6335(owner, 1.3); // makes cats go to owner when its raining

				if (isOutInRain) {
					((class_3218) cat.method_73183()).method_65096(class_2398.field_11232, cat.method_23317(), cat.method_23318(),
							cat.method_23321(), 0, 1.0D, 0.3D, 1.0D, 1.0D);
					if (EnhancedCatsConfig.INSTANCE.enableMoodSystem) {
						MoodAccessor.cats_overhaul_template_1_20_1$setMoodScore(
								MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() - 0.2f);
					}
				}
			} else if (EnhancedCatsConfig.INSTANCE.afraidOfRain) {
				RainyDayUntamed(cat);
			}

			if (particleTick <= 120) {

				((class_3218) cat.method_73183()).method_65096(class_2398.field_11232, cat.method_23317(), cat.method_23318(),
						cat.method_23321(), 0, 1.0D, 0.3D, 1.0D, 1.0D);
			}

		}

	}

	// Cat Storm Effect
	@Unique
	private void IsAfraidOfStorm(class_1451 cat) {
		// Only runs when method_8608 is false, which the class_3218 casts rely on.
		if (cat.method_73183().method_8608()) {
			return;
		}

		CatStatesSync MoodAccessor = ((CatStatesSync) cat);
		class_1657 owner = (class_1657) cat.method_35057();

		// Acts only while method_8546 is true and there is an owner for which method_24516(cat,
		// 15) is true.
		if (cat.method_73183().method_8546() && owner != null && owner.method_24516(cat, 15)) {
			// Try to find player first

			cat.method_5942().method_6335(owner, 1.5);
			StormParticleAndSoundTick++;

			// Every 80 qualifying ticks: a second, higher-pitched sound for method_6109 cats, the
			// normal sound, and a 1.8 mood loss.
			if (StormParticleAndSoundTick >= 80) {

				if (cat.method_6109()) {
					cat.method_5783(class_3417.field_16438, 1.0f, 1.5f);
					StormParticleAndSoundTick = 0;
				}

				cat.method_5783(class_3417.field_16438, 1.0F, 1.0F);
				StormParticleAndSoundTick = 0;
				if (EnhancedCatsConfig.INSTANCE.enableMoodSystem) {
					MoodAccessor.cats_overhaul_template_1_20_1$setMoodScore(
							MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() - 1.8f);
				}
			}

			// A path to a found hiding spot is requested after the one to the owner, so the hiding
			// spot is the latest target each tick. The scan runs every tick.
			class_2338 HidingSpot = FindHidingspot(cat);
			if (HidingSpot != null) {
				cat.method_5942().method_6337(HidingSpot.method_10263(), HidingSpot.method_10264(),
						HidingSpot.method_10260(), 1.4);
				if (isOutInRain) {
					((class_3218) cat.method_73183()).method_65096(class_2398.field_11232, cat.method_23317(), cat.method_23318(),
							cat.method_23321(), 0, 1.0D, 0.3D, 1.0D, 1.0D);
				}
			}

		}

	}

	// Find hiding spot given by the IsSafeHidingSpot method
	@Unique
	public class_2338 FindHidingspot(class_1451 cat) {
		// Returns the first accepted position in x, then z, then y order, starting from offset
		// (-10, -2, -10). That is up to 2205 positions, and a spot at x -10 wins over a nearer
		// one. Returns null if none passes.
		class_2338 CatPos = cat.method_24515();
		// Look around the cat for possible shelter position
		for (int x = -10; x <= 10; x++) {
			for (int z = -10; z <= 10; z++) {
				for (int y = -2; y <= 2; y++) {
					class_2338 pos = CatPos.method_10069(x, y, z);
					if (IsSafeHidingSpot(cat, pos)) {

						return pos;
					}
				}
			}
		}
		return null;
	}

	// A spot is safe when the block above is solid and the spot itself is air
	@Unique
	private boolean IsSafeHidingSpot(class_1451 cat, class_2338 pos) {
		// Accepted when method_26212 is true for the block above pos and method_22347 is true for
		// pos itself.
		return cat.method_73183().method_8320(pos.method_10084()).method_26212(cat.method_73183(), pos.method_10084())
				&& cat.method_73183().method_22347(pos);
	}

	// Variant of the RainyDay code: the cat seeks out a sheltered position when
	// raining.
	@Unique
	private void RainyDayUntamed(class_1451 cat) {
		// Only moves when findShelter finds a position and IsBelowRain is set; see IsBelowRain for
		// when that flag is current.
		if (cat.method_73183().method_8608())
			return;

		if (cat.method_73183().method_8419() && cat.method_73183().method_8311(cat.method_24515())) {
			class_2338 shelterPos = findShelter(cat);
			if (shelterPos != null && IsBelowRain) {
				cat.method_5942().method_6337(shelterPos.method_10263(), shelterPos.method_10264(),
						shelterPos.method_10260(), 1.2);

				if (isOutInRain) {
					((class_3218) cat.method_73183()).method_65096(class_2398.field_11232, cat.method_23317(), cat.method_23318(),
							cat.method_23321(), 0, 1.0D, 0.3D, 1.0D, 1.0D);
				}

			}

		}
	}

	// finds shelter in radius of: 10 and y: 2
	@Unique
	private class_2338 findShelter(class_1451 cat) {
		// Same scan order and size as FindHidingspot, but it tests method_8311 and method_26215 on
		// the position itself.
		class_2338 catPos = cat.method_24515();
		class_1937 world = cat.method_73183();

		// Define search radius
		int searchRadius = 10;
		for (int dx = -searchRadius; dx <= searchRadius; dx++) {
			for (int dz = -searchRadius; dz <= searchRadius; dz++) {
				for (int dy = -2; dy <= 2; dy++) {
					class_2338 checkPos = catPos.method_10069(dx, dy, dz);
					// Returns the first position that both checks accept, in dx, dz, dy order.
					// That position is a covered air block, and it becomes the path target.
					if (!world.method_8311(checkPos) && // Not exposed to sky
							world.method_8320(checkPos).method_26215()) { // Air
						return checkPos;
					}
				}
			}
		}
		return null; // no valid shelter found
	}

	@Unique
	private void dyeName(class_1451 cat, class_1767 color) {
		// Restyles the current method_5477 text each tick: with the method_16096 color when
		// dyeName is on, otherwise field_1068.
		if (cat.method_5477() != null) {
			if (EnhancedCatsConfig.INSTANCE.dyeName) {
				cat.method_5665(
						cat.method_5477().method_27661().method_10862(class_2583.field_24360.method_36139(color.method_16357())));

			} else {
				cat.method_5665(cat.method_5477().method_27661().method_27692(class_124.field_1068)); // Plain white name
			}
		}
	}

	/**
	 * Maps the score to a colored label, runs that band's state method, stores the label as
	 * moodText, then updates the name when shouldShowMood is set.
	 */
	@Unique
	public void MoodSystem(class_1451 cat) {
		CatStatesSync MoodAccessor = ((CatStatesSync) cat);

		class_2561 mood;

		// Bands are tested top down, so a score of exactly 101 matches the Neutral branch first
		// and never reaches Happy. Only NaN matches no band and gets "(Unknown)" with no state
		// method run.
		if (MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() < 1) {
			mood = class_2561.method_43470("(Depressed)").method_27692(class_124.field_1061);
			DepressedState(cat);

		} else if (MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 1
				&& MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() < 100) {
			mood = class_2561.method_43470("(Grumpy)").method_27692(class_124.field_1054);

			GrumpyState(cat);

		} else if (MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 100
				&& 101 >= MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore()) {
			// Neutral runs no state method and only clears isDepressed, so the band timers pause
			// here.
			mood = class_2561.method_43470("(Neutral)").method_27692(class_124.field_1068);

			isDepressed = false;
		} else if (MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 101
				&& MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() < 200) {
			mood = class_2561.method_43470("(Happy)").method_27692(class_124.field_1060);
			HappyState(cat);

		} else if (MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore() >= 200) {
			mood = class_2561.method_43470("(Super happy)").method_27692(class_124.field_1076);
			SuperHappyState(cat);

		} else {
			mood = class_2561.method_30163("(Unknown)"); // Default case
		}

		MoodAccessor.cats_overhaul_template_1_20_1$setMoodText(mood);

		if (EnhancedCatsConfig.INSTANCE.shouldShowMood) {
			showMoodStatus(cat);
		}
	}

	// Function for showing mood status and attach mood text to cat's nametag
	// Function also stores the cat's original name
	@Unique
	public void showMoodStatus(class_1451 cat) {
		CatStatesSync MoodAccessor = ((CatStatesSync) cat);

		// Round the float value
		BigDecimal bigDecimal = BigDecimal.valueOf(MoodAccessor.cats_overhaul_template_1_20_1$getMoodScore())
				.setScale(1, RoundingMode.HALF_UP);
		// Example: a score of 100.25f becomes the string "100.3" with HALF_UP at one decimal.
		double RoundedMood = bigDecimal.doubleValue();

		// static the name
		class_1767 color = cat.method_16096();
		class_2561 originalName = MoodAccessor.cats_overhaul_template_1_20_1$getOriginalName();

		// The base name is cached once. Its style is dropped through getString and it is recolored
		// with method_16096.
		if (originalName == null) {
			originalName = cat.method_5797() == null ? class_2561.method_30163("") : cat.method_5797();
			MoodAccessor.cats_overhaul_template_1_20_1$setOriginalName(originalName);
		}

		String nameStr = originalName.getString();
		class_2561 ColorName = class_2561.method_43470(nameStr)
				.method_10862(class_2583.field_24360.method_36139(color.method_16357()));
		String ClrPercentage = String.valueOf(RoundedMood);
		class_2561 ClrPercentageText;

		// Same bands as MoodSystem, so the number's color always matches the mood word. Only NaN
		// fits no band and gets field_1080.
		if (cats_overhaul_template_1_20_1$getMoodScore() < 1) {
			ClrPercentageText = class_2561.method_43470(ClrPercentage)
					.method_10862(class_2583.field_24360.method_10977(class_124.field_1061));

		} else if (cats_overhaul_template_1_20_1$getMoodScore() >= 1
				&& cats_overhaul_template_1_20_1$getMoodScore() < 100) {
			ClrPercentageText = class_2561.method_43470(ClrPercentage)
					.method_10862(class_2583.field_24360.method_10977(class_124.field_1054));

		} else if (cats_overhaul_template_1_20_1$getMoodScore() >= 100
				&& cats_overhaul_template_1_20_1$getMoodScore() <= 101) {
			ClrPercentageText = class_2561.method_43470(ClrPercentage)
					.method_10862(class_2583.field_24360.method_10977(class_124.field_1068));

		} else if (cats_overhaul_template_1_20_1$getMoodScore() >= 101
				&& cats_overhaul_template_1_20_1$getMoodScore() < 200) {
			ClrPercentageText = class_2561.method_43470(ClrPercentage)
					.method_10862(class_2583.field_24360.method_10977(class_124.field_1060));

		} else if (cats_overhaul_template_1_20_1$getMoodScore() >= 200) {
			ClrPercentageText = class_2561.method_43470(ClrPercentage)
					.method_10862(class_2583.field_24360.method_10977(class_124.field_1076));

		} else {
			ClrPercentageText = class_2561.method_43470(ClrPercentage)
					.method_10862(class_2583.field_24360.method_10977(class_124.field_1080));

		}
		// Only applies when method_6181 is true and method_35057 is a class_1657; otherwise the
		// name is left unchanged.
		if (cat.method_6181()) {
			// Try to handle situation where the owner is disconnected
			class_1297 ownerEntity = cat.method_35057();

			if (!(ownerEntity instanceof class_1657)) {
				// Exit early if owner is not a player
				return;
			}
			// Check proximity to owner
			if (cat.method_43259(ownerEntity, 2.0, 2.0)) {
				// If not already showing the mood, apply the mood text
				if (!MoodAccessor.cats_overhaul_template_1_20_1$isMoodShowing()) {

					// Update mood text only once
					MoodAccessor.cats_overhaul_template_1_20_1$setMoodShowing(true);

					// put cat original name

					if (MoodAccessor.cats_overhaul_template_1_20_1$getOriginalName() == null) {
						MoodAccessor.cats_overhaul_template_1_20_1$setOriginalName(
								cat.method_5797() == null ? class_2561.method_30163("") : cat.method_5797());
					}

					// Builds e.g. "Whiskers (Happy) (150.0%)". Because of the isMoodShowing guard,
					// the number is not refreshed while the owner stays close.
					cat.method_5665(ColorName.method_27661().method_27693(" ")
							.method_10852(MoodAccessor.cats_overhaul_template_1_20_1$getMoodText()).method_27693(" (")
							.method_10852(ClrPercentageText).method_27693("%)"));

					cat.method_5880(true);
					SavedName = true;

				}
			} else {
				// If out of range and mood is currently showing, revert to the original name
				if (MoodAccessor.cats_overhaul_template_1_20_1$isMoodShowing()) {
					// Out of range: the flag is cleared, the plain colored name is set, and any
					// remaining " (Mood) (n.n%)" suffix for the current mood text is removed with
					// a quoted-literal regex.
					MoodAccessor.cats_overhaul_template_1_20_1$setMoodShowing(false);
					cat.method_5665(ColorName);
					class_2561 currentName = cat.method_5797();

					if (currentName != null) {
						String currentNameStr = currentName.getString();
						String moodText = MoodAccessor.cats_overhaul_template_1_20_1$getMoodText().getString();

						// strip the " (Mood) (xx.x%)" suffix
						String cleanedName = currentNameStr.replaceAll(
								" " + Pattern.quote(moodText) + " \\(\\d+(\\.\\d+)?%\\)", "");

						cat.method_5665(
								class_2561.method_43470(cleanedName)
										.method_10862(class_2583.field_24360
												.method_36139(color.method_16357())));
					} else {
						cat.method_5665(ColorName);
					}
					// The cached base name is put back, and clearing SavedName lets ManageMood
					// refresh it again.
					MoodAccessor.cats_overhaul_template_1_20_1$setOriginalName(originalName);

					SavedName = false;
				}

			}
		}
	}

	// Handle timer and clamp the mood score
	@Unique
	public void ManageMood(class_1451 cat) {

		CatStatesSync MoodAccessor = ((CatStatesSync) cat);

		// While no suffix is shown, originalName follows method_5477 every tick, so later renames
		// are picked up.
		if (cat.method_6181() && !this.SavedName) {
			MoodAccessor.cats_overhaul_template_1_20_1$setOriginalName(cat.method_5477());
		}
		if (moodTimer >= MAX_TIMER) {
			// deduct points every 96,000 ticks
			this.cats_overhaul_template_1_20_1$setMoodScore(this.cats_overhaul_template_1_20_1$getMoodScore() - 30.0f);
			moodTimer = 0; // Reset timer after applying deduction
		}

		// Clamps after all of this tick's changes. Example: -0.2 becomes 0 and 206.7 becomes 200.
		if (cats_overhaul_template_1_20_1$getMoodScore() <= 0) {
			this.cats_overhaul_template_1_20_1$setMoodScore(0);
		}
		if (cats_overhaul_template_1_20_1$getMoodScore() >= 200) {
			this.cats_overhaul_template_1_20_1$setMoodScore(200);
		}
	}

	// Mechanic: Cat Mood lose live when injured
	@Unique
	public void IsInjured(class_1451 cat) {
		CatStatesSync MoodAccessor = ((CatStatesSync) cat);
		// Costs 0.01 mood per tick below method_6063 health, so 1000 ticks cost 10 points.
		if (cat.method_6032() < cat.method_6063()) {
			MoodAccessor.cats_overhaul_template_1_20_1$setMoodScore(this.cats_overhaul_template_1_20_1$getMoodScore() - 0.01f);
		}
	}

	// Cat mood getting low
	@Unique
	public void GrumpyState(class_1451 cat) {
		hissTick++;
		GrumpyTick++;
		isDepressed = false;

		// Smoke-style particles every 140 calls, at three offsets around the cat.
		if (GrumpyTick >= 140) {
			// Display particle
			cat.method_73183().method_8406(class_2398.field_11231, cat.method_23317(), cat.method_23318(),
					cat.method_23321(), 0.0D, 0.3D, 0.0D);
			cat.method_73183().method_8406(class_2398.field_11231, cat.method_23317() + 0.5D, cat.method_23318(),
					cat.method_23321(), 0.0D, 0.3D, 0.0D);
			cat.method_73183().method_8406(class_2398.field_11231, cat.method_23317(), cat.method_23318(),
					cat.method_23321() + 0.5D, 0.0D, 0.3D, 0.0D);

			GrumpyTick = 0;
		}
		// hissTick is also advanced by RainyDay. It resets only when the 50% roll succeeds, so
		// past 120 the sound is retried every call, about two calls on average.
		if (hissTick >= 120) {
			// Display Sound
			if (Math.random() < 0.5) {
				cat.method_5783(class_3417.field_14938, 1.0F, 1.0F);
				hissTick = 0;

				// A 30% roll inside the 50% roll: method_24346(true) plus a second sound on about
				// 15% of hiss attempts.
				if (Math.random() < 0.3) {
					cat.method_24346(true);
					cat.method_5783(class_3417.field_14938, 1.0F, 1.0F);

				}
			}
		}
	}

	// Cat Mood getting low
	@Unique
	public void DepressedState(class_1451 cat) {
		soundTick++;
		cryTick++;
		isDepressed = true;
		// Reapplied each call for 20 ticks, so the effect lasts as long as the band and ends
		// within 20 ticks after leaving it.
		cat.method_6092(new class_1293(class_1294.field_5909, 20, 0, false, false));

		if (soundTick >= 180) {
			cat.method_5783(class_3417.field_16438, 1.0F, 1.0F);
			soundTick = 0;
		}
		// initiate Tear particle
		if (cryTick >= 80) {

			cat.method_73183().method_8406(class_2398.field_11232, cat.method_23317(), cat.method_23318(),
					cat.method_23321(), 0.3D, 0.3D, 0.3D);

			if (cryTick >= 100) {
				cryTick = 0;
			}
		}
	}

	// Cat mood is HIGH
	@Unique
	public void HappyState(class_1451 cat) {
		HappyTick++;
		isDepressed = false;

		// Amplifier 0, 20 ticks, reapplied each call; particles and a sound every 120 calls.
		cat.method_6092(
				new class_1293(class_1294.field_5904, 20, 0, false, true));
		cat.method_6092(
				new class_1293(class_1294.field_5924, 20, 0, false, true));

		if (HappyTick >= 120) {
			// Initiate Particle
			cat.method_73183().method_8406(class_2398.field_11211, cat.method_23317(), cat.method_23318(),
					cat.method_23321(), 0.3D, 0.3D, 0.3D);
			cat.method_73183().method_8406(class_2398.field_11211, cat.method_23317() + 0.5D, cat.method_23318(),
					cat.method_23321(), 0.3D, 0.3D, 0.3D);
			cat.method_73183().method_8406(class_2398.field_11211, cat.method_23317(), cat.method_23318(),
					cat.method_23321() + 0.5D, 0.3D, 0.3D, 0.3D);

			cat.method_5783(class_3417.field_14741, 1.0F, 1.0F);
			HappyTick = 0;
		}
	}

	// Cat mood is VERY high, so high
	@Unique
	public void SuperHappyState(class_1451 cat) {
		SuperHappyTick++;
		isDepressed = false;

		// Same pattern as HappyState but with amplifier 1 and a third effect.
		cat.method_6092(
				new class_1293(class_1294.field_5904, 20, 1, false, true));
		cat.method_6092(
				new class_1293(class_1294.field_5924, 20, 1, false, true));
		cat.method_6092(
				new class_1293(class_1294.field_5907, 20, 1, false, true));
		if (SuperHappyTick >= 120) {
			// Initiate Particle
			cat.method_73183().method_8406(class_2398.field_11211, cat.method_23317(), cat.method_23318(),
					cat.method_23321() + 0.5D, 0.3D, 0.3D, 0.3D);
			cat.method_73183().method_8406(class_2398.field_11201, cat.method_23317(), cat.method_23318() + 0.5D,
					cat.method_23321(), 0.3D, 0.3D, 0.3D);
			cat.method_73183().method_8406(class_2398.field_11211, cat.method_23317() + 0.5D, cat.method_23318(),
					cat.method_23321(), 0.3D, 0.3D, 0.3D);
			cat.method_73183().method_8406(class_2398.field_11201, cat.method_23317(), cat.method_23318(),
					cat.method_23321() + 0.5D, 0.3D, 0.3D, 0.3D);

			cat.method_73183().method_8406(class_2398.field_11211, cat.method_23317(), cat.method_23318(),
					cat.method_23321(), 0.3D, 0.3D, 0.3D);
			cat.method_73183().method_8406(class_2398.field_11201, cat.method_23317(), cat.method_23318(),
					cat.method_23321(), 0.3D, 0.3D, 0.3D);
			cat.method_73183().method_8406(class_2398.field_11211, cat.method_23317(), cat.method_23318(),
					cat.method_23321(), 0.3D, 0.3D, 0.3D);
			cat.method_73183().method_8406(class_2398.field_11201, cat.method_23317(), cat.method_23318(),
					cat.method_23321(), 0.3D, 0.3D, 0.3D);

			cat.method_5783(class_3417.field_14741, 1.0F, 1.0F);
			SuperHappyTick = 0;
		}
	}

	// Find if the cat sitting
	@Unique
	private void IsSitting(class_1451 cat) {
		// Only ever sets Sitting to true; nothing in this method clears it.
		if (cat.method_24345()) {
			CatStatesSync MoodAccessor = ((CatStatesSync) cat);
			MoodAccessor.enhancedCats$SetSitting(true);
		}
	}

	// Mechanic: when cats are lying down or sleeping near its owner, it give some buff
	@Unique
	private void IsPurring(class_1451 cat) {
		// Purring is recomputed each tick from method_16086 or method_6113. The owner gets a
		// 50-tick effect plus particles each tick while method_43259(cat, 4.0, 4.0) holds.
		Purring = cat.method_16086() || cat.method_6113();
		if (enhancedCats$getPurring()) {
			class_1657 owner = (class_1657) cat.method_35057();
			if (owner != null && owner.method_43259(cat, 4.0, 4.0)) {
				// Apply regen effect when cats are purring
				owner.method_6092(new class_1293(class_1294.field_5924, 50, 0, true, true));
				owner.method_73183().method_8406(class_2398.field_28479, owner.method_23317(),
						owner.method_23318(), owner.method_23321(), 0.3D, 0.3D, 0.3D);
				cat.method_73183().method_8406(class_2398.field_28479, owner.method_23317(), owner.method_23318(),
						owner.method_23321(), 0.3D, 0.3D, 0.3D);
			}
		}
	}

	// Clears sitting and sleeping pose on untamed cats depending on navigation state
	@Unique
	private void FixCatState(class_1451 cat) {
		// When method_23966 is true and method_6181 is false, both pose flags are cleared.
		if (cat.method_5942().method_23966() && !cat.method_6181()) {
			cat.method_6179(false);
			cat.method_16088(false);

		}
	}

	// Calculates the cat's fatness
	@Unique
	private float CalculateFatness(boolean wasFed) {
		// Starts from the stored FATNESS value and applies one step. Example: full health and
		// moving at 0.1 gives -(0.0001 + 0.0035) = -0.0036. Idle at full health gives +0.0001, so
		// rising from 1.0 to 2.0 takes 10000 ticks. The result is clamped to 0.3..2.7, and it is
		// 1.0 when fatnessSys is off.
		if (EnhancedCatsConfig.INSTANCE.fatnessSys) {
			class_1451 cat = (class_1451) (Object) this;
			float current = cat.method_5841().method_12789(FATNESS);
			Double movement = cat.method_60478().method_1027();

			float catHealth = cat.method_6032();

			// Calculate fatness based on health and movement
			// idle at full health: gaining weight
			if (catHealth == cat.method_6063() && movement <= 0.01) {
				current += 0.0001F;
				// losing weight
			} else if (catHealth != cat.method_6063()) {
				current -= 0.0002F;
				// moving
			} else if (movement > 0.01) {
				current -= 0.0001F + (movement * 0.035);
			}

			// Feeding effect
			if (wasFed) {
				current += 0.08F;
			}

			current = Math.clamp(current, 0.3F, 2.7F);

			return current;
		}
		return 1.0F;
	}

	@Unique
	public boolean IsCatFat(class_1451 cat) {
		// Fat means a stored fatness of 2.0 or more.
		float fatness = cat.method_5841().method_12789(FATNESS);

		if (fatness >= 2.0F) {
			return true;
		}

		return false;

	}

	@Unique
	public void ApplyFatCatStatus(class_1451 cat) {
		if (IsCatFat(cat)) {
			// Amplifier 1 for 20 ticks, refreshed every tick while fat; DepressedState uses the
			// same effect at amplifier 0.
			cat.method_6092(new class_1293(class_1294.field_5909, 20, 1, false, false));
		}
	}

	/**
	 * Runs at RETURN of method_5693, after the original entries are added; these defaults are what
	 * the accessors return before any write.
	 */
	@Inject(method = "method_5693", at = @At("RETURN"))
	private void InitDataTracker(class_2945.class_9222 builder, CallbackInfo ci) {

		builder.method_56912(LOAFING, false);
		builder.method_56912(FATNESS, 1.0f);
		builder.method_56912(MAKING_BISCUITS, false);
		builder.method_56912(BABY, false);
		builder.method_56912(MOODSCORE, 100.0f);
		builder.method_56912(ATTACKING, false);
		builder.method_56912(AGE, 0);
	}

	// saving options for each cat
	@Inject(method = "method_5652", at = @At("TAIL"))

	private void WriteToNBT(class_11372 view, CallbackInfo ci) {

		// Of the per-cat fields, only originalName, isWanderaround and age are written here. The
		// original name goes out as a plain string, so its style is not kept. On read, a missing
		// or empty key leaves it unset, and a saved one becomes the custom name again.
		if (this.cats_overhaul_template_1_20_1$getOriginalName() != null) {
			// Fatness is saved as CalculateFatness(false), one step past the stored value, or 1.0
			// with fatnessSys off.
			view.method_71469("OriginalName", this.originalName.getString());
		}
		view.method_71464("fatness", CalculateFatness(false));
		view.method_71464("MoodScore", cats_overhaul_template_1_20_1$getMoodScore());
		view.method_71472("CanW", this.isWanderaround);
		view.method_71465("timeToGrow", age);
		
	}

	/**
	 * Missing keys use these defaults: mood 100, wander off, age unchanged, and a random fatness
	 * in [0, 1). The next tick raises that fatness to at least 0.3 when fatnessSys is on, so 0.1
	 * becomes 0.3.
	 */
	@Inject(method = "method_5749", at = @At("TAIL"))
	private void ReadFromNBT(class_11368 view, CallbackInfo ci) {
		String savedName = view.method_71428("OriginalName", "");
		if (!savedName.isEmpty()) {
			this.originalName = class_2561.method_43470(savedName);
			this.method_5665(this.originalName);
		}

		this.enhancedCats$setFatness(view.method_71423("fatness", (float) Math.random()));

		this.cats_overhaul_template_1_20_1$setMoodScore(view.method_71423("MoodScore", 100.0f));

		this.isWanderaround = view.method_71433("CanW", false);
		this.age = view.method_71424("timeToGrow", age);

	}

	// cat AI goals
	@Inject(method = "method_5959", at = @At("TAIL"))
	private void InitiateGoals(CallbackInfo ci) {
		// Injected at TAIL of method_5959, so these 17 goals are added after the ones the original
		// method registers, with priorities 2 to 6.
		class_1451 cat = (class_1451) (Object) this;

		this.field_6201.method_6277(4, new SleepNearHeatSourceGoal(cat));
		this.field_6201.method_6277(5, new SitWhenIdleGoal(cat));
		this.field_6201.method_6277(5, new SleepWhenIdleGoal(cat));
		this.field_6201.method_6277(2, new WanderAroundHomeGoal(cat));
		this.field_6201.method_6277(5, new SitWhenIdleTamedGoal(cat));
		this.field_6201.method_6277(5, new SleepWhenIdleTamedGoal(cat));
		this.field_6201.method_6277(5, new PlayWithItemsGoal(cat));
		this.field_6201.method_6277(5, new FollowCreeperGoal(cat));
		this.field_6201.method_6277(6, new SharpenNailsOnLog(cat));
		this.field_6201.method_6277(2, new LayDownOnOwnerLegGoal(cat));
		this.field_6201.method_6277(2, new TryToStealFoodGoal(cat));
		this.field_6201.method_6277(5, new ZoomiesGoal(cat));
		this.field_6201.method_6277(3, new SwatFlowerPotsGoal(cat));
		this.field_6201.method_6277(4, new CatLoafGoal(cat));
		this.field_6201.method_6277(4, new MakeBiscuitsGoal(cat));
		this.field_6201.method_6277(6, new BabyCatsPlayGoal(cat));
		this.field_6201.method_6277(3, new InterruptChestUsage(cat));
	}

	// Replaces the vanilla animation update with a periodic purr sound
	@Inject(method = "method_16085", at = @At("HEAD"), cancellable = true)
	private void UpdateAnimations(CallbackInfo ci) {
		// The original method_16085 body never runs. purrTick keeps climbing while not purring, so
		// if purring starts at 57 the first sound comes at 80, then every 40 calls.
		ci.cancel();
		purrTick++;
		if ((this.method_16086() || this.method_16093())) {
			if (purrTick % 40 == 0) {
				this.method_5783(class_3417.field_14741,
						0.6F + 0.4F * (this.field_5974.method_43057() - this.field_5974.method_43057()), 1.0F);
				purrTick = 0;
			}
		}

	}

	// Owner sneak-interaction toggles wander around mode
	@Inject(method = "method_5992", at = @At("HEAD"))
	private void switchMode(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		// Injected at HEAD without cancelling, so the original interaction still runs afterward.
		class_1451 cat = (class_1451) (Object) this;
		CatStatesSync MoodAccessor = ((CatStatesSync) cat);
		class_1657 playerEntity = (class_1657) cat.method_35057();

		if (playerEntity != null) {
			// Only the owner's own sneak-use toggles. The toggle runs before the rest of
			// method_5992 because of the HEAD injection.
			if (player == playerEntity && player.method_5715() && cat.method_6181()) {
				if (!isWanderaround) {
					playerEntity.method_7353(
							class_2561.method_43470("Wander Around Mode Activated!")
									.method_27692(class_124.field_1065),
							true);
					isWanderaround = true;
					MoodAccessor.enhancedCats$setCanW(true);
				} else {
					// Disable wander around mode
					playerEntity.method_7353(
							class_2561.method_43470("Wander Around Mode Deactivated!")
									.method_27692(class_124.field_1065),
							true);
					isWanderaround = false;
					MoodAccessor.enhancedCats$setCanW(false);
				}
			}
			// The method_16088(false) reset happens for any player's interaction, not only the
			// owner's.
			if (cat.method_16086()) {
				cat.method_16088(false);
			}
		}
	}

	// Data tracker accessors
	@Override
	public boolean enhancedCats$getLoafing() {
		// These accessors read and write the entries registered in InitDataTracker, so their
		// values live in the tracked data rather than in fields.
		return this.method_5841().method_12789(LOAFING);
	}

	@Override
	public void enhancedCats$setLoafing(boolean loafing) {
		this.method_5841().method_12778(LOAFING, loafing);
	}

	@Override
	public float enhancedCats$getFatness() {
		return this.method_5841().method_12789(FATNESS);
	}

	@Override
	public void enhancedCats$setFatness(float fatness) {
		this.method_5841().method_12778(FATNESS, fatness);
	}

	@Override
	public boolean ec$isMakingBiscuits() {
		return this.method_5841().method_12789(MAKING_BISCUITS);
	}

	@Override
	public void ec$setMakingBiscuits(boolean makingBiscuits) {
		this.method_5841().method_12778(MAKING_BISCUITS, makingBiscuits);
	}

	@Override
	public boolean ec$isBaby() {
		return this.method_5841().method_12789(BABY);
	}

	@Override
	public void ec$setBaby(boolean baby) {
		this.method_5841().method_12778(BABY, baby);
	}

	@Override
	public float cats_overhaul_template_1_20_1$getMoodScore() {
		return this.method_5841().method_12789(MOODSCORE);
	}

	@Override
	public void cats_overhaul_template_1_20_1$setMoodScore(float moodScore) {
		this.method_5841().method_12778(MOODSCORE, moodScore);
	}

	@Override
	public boolean ec$isAttacking() {
		return this.method_5841().method_12789(ATTACKING);
	}

	@Override
	public void ec$setAttacking(boolean attacking) {
		this.method_5841().method_12778(ATTACKING, attacking);
	}

	@Override
	public int enhancedCats$getTimeToGrow() {
		return this.method_5841().method_12789(AGE);
	}

	@Override
	public void enhancedCats$setTimeToGrow(int timeToGrow) {
		this.method_5841().method_12778(AGE, timeToGrow);
	}

}
