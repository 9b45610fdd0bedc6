/*
 * Declares the accessors through which goals, handlers and tests read and write extra state on a
 * cat after casting it to this interface. The state covers mood display, stored original name,
 * mood text, sound and cry tick counters, purring, sitting, wander mode, loafing, fatness,
 * kneading, baby and attacking flags, mood score and grow time. Most values come as a getter and
 * setter pair.
 */
package Interfaces;

import net.minecraft.class_2561;

// Per-cat state that Mixins.CatEntityMixin adds to the cat.
public interface CatStatesSync {
    boolean cats_overhaul_template_1_20_1$isMoodShowing();

    void cats_overhaul_template_1_20_1$setMoodShowing(boolean showing);

    class_2561 cats_overhaul_template_1_20_1$getOriginalName();

    void cats_overhaul_template_1_20_1$setOriginalName(class_2561 originalName);

    class_2561 cats_overhaul_template_1_20_1$getMoodText();

    void cats_overhaul_template_1_20_1$setMoodText(class_2561 moodText);

    /**
     * No setter is declared, so this value is decided by the implementing class alone.
     */
    boolean cats_overhaul_template_1_20_1$canChangeName();

    int cats_overhaul_template_1_20_1$getSoundTick();

    void cats_overhaul_template_1_20_1$setSoundTick(int sound);

    int cats_overhaul_template_1_20_1$getCryTick();

    void cats_overhaul_template_1_20_1$setCryTick(int tick);

    boolean enhancedCats$getPurring();

    void enhancedCats$SetPurring(boolean purring);

    void enhancedCats$SetSitting(boolean sitting);

    boolean enhancedCats$GetSitting();

    void enhancedCats$setCanW(boolean isWanderaround);

    boolean enhancedCats$getCanW();

    boolean enhancedCats$getLoafing();

    void enhancedCats$setLoafing(boolean loafing);

    float enhancedCats$getFatness();

    void enhancedCats$setFatness(float fatness);

    boolean ec$isMakingBiscuits();

    void ec$setMakingBiscuits(boolean makingBiscuits);

    boolean ec$isBaby();

    void ec$setBaby(boolean baby);

    /**
     * The goals compare this score with 100 and add to it, and the tests expect it to be held
     * between 0 and 200.
     */
    float cats_overhaul_template_1_20_1$getMoodScore();

    void cats_overhaul_template_1_20_1$setMoodScore(float moodScore);

    boolean ec$isAttacking();

    void ec$setAttacking(boolean attacking);

    int enhancedCats$getTimeToGrow();

    void enhancedCats$setTimeToGrow(int timeToGrow);
}
