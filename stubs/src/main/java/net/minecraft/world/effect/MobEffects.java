// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19596_ = effect(MobEffectCategory.BENEFICIAL); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = effect(MobEffectCategory.HARMFUL); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19601_ = effect(MobEffectCategory.BENEFICIAL); // HEAL
    public static final MobEffect f_19602_ = effect(MobEffectCategory.HARMFUL); // HARM
    public static final MobEffect f_19605_ = effect(MobEffectCategory.BENEFICIAL); // REGENERATION
    public static final MobEffect f_19608_ = effect(MobEffectCategory.BENEFICIAL); // WATER_BREATHING
    public static final MobEffect f_19611_ = effect(MobEffectCategory.BENEFICIAL); // NIGHT_VISION
    public static final MobEffect f_19614_ = effect(MobEffectCategory.HARMFUL); // POISON
    public static final MobEffect f_19617_ = effect(MobEffectCategory.BENEFICIAL); // ABSORPTION
    public static final MobEffect f_19620_ = effect(MobEffectCategory.HARMFUL); // LEVITATION
    public static final MobEffect f_19592_ = effect(MobEffectCategory.BENEFICIAL); // CONDUIT_POWER
    public static final MobEffect f_19593_ = effect(MobEffectCategory.BENEFICIAL); // DOLPHINS_GRACE

    private static MobEffect effect(MobEffectCategory category) { return new MobEffect(category, 0); }
}
