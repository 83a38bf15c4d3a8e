/*
 * Holds the mod's deferred MobEffect register under the gearoftheancients namespace, and one entry
 * in it: the beneficial berserk effect. Forge builds the effect from its supplier when the
 * register runs.
 */
package com.calrolix.gearoftheancients.effect;

import com.calrolix.gearoftheancients.effect.effects.BerserkEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "gearoftheancients");

    /**
     * The second constructor argument, 1, is passed as the effect colour.
     */
    public static final RegistryObject<MobEffect> BERSERK_EFFECT = EFFECTS.register("berserk_effect",
            () -> new BerserkEffect(MobEffectCategory.BENEFICIAL, 1));
}
