package ServerConfig;

public class EnhancedCatsConfig {
    /**
     * One shared mutable instance that other code reads directly through plain public fields.
     * There is no locking.
     */
    public static EnhancedCatsConfig INSTANCE = new EnhancedCatsConfig();

    public boolean forceName = true;

    public boolean enableMoodSystem = true; // whether to enable the mood system

    public boolean shouldShowMood = true; // whether to use chat interactions

    public boolean hurtPenalty = true; // whether mood is affected when hurt

    public boolean showMoodStatusEffects = false; // show status effects when in good/bad mood

    public boolean villagerAnnoy = true; // cats get annoyed by villagers staring at them

    public boolean villagerFeed = true; // cats can get fed by villagers if they have a emerald in their inventory

    public boolean huntFish = true; // cats should hunt fish when hungry

    public boolean afraidOfRain = true; // cats should be afraid of rain, unless they are in a 'good mood'

    public boolean afraidOfStorm = true; // cats should be afraid of storms, unless they are in a 'good mood'

    public boolean dyeName = true; // cat names are colored

    public boolean purrEffect = true; // cats should purr

    public boolean fatnessSys = true; // should cats accumulate fat
    
    public boolean fatnessEffect = true; // moving speed and carrying

    public boolean sleepHeat = true;
    
    public boolean sitWhenIdle = true;
    
    public boolean sleepWhenIdle = true;
    
    public boolean sitWhenIdleTamed = true;
    
    public boolean sleepWhenIdleTamed = true;
    
    public boolean playWithItems = true;

    public boolean followCreepers = true; // cats should follow creepers
    
    public boolean sharpenNails = true;

    public boolean layOnOwnerLeg = true;

    public boolean stealFood = true;

    public boolean interruptChestUsage = true;

    public boolean hissOnChest = true; // should hiss on chest if not nearby

    public boolean allowZoomies = true;

    public boolean swatFlowerPots = true;

    public boolean allowLoaf = true;

    public boolean makeBiscuits = true;

    public boolean babyCatsPlayGoal = true;

    /**
     * Gates both the periodic jump and the out-of-water particle in FishJumpHandler.
     */
    public boolean fishJump = true;

    /**
     * Epoch milliseconds. CheckVersionMixin skips its update check while less than a day has
     * passed since this time.
     */
    public long lastCheck;

}
