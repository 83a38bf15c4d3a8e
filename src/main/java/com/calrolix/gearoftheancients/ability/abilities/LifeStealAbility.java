/*
 * On a player's attack, while f_46443_ is false, one roll against 0.1 per LIFESTEAL level drives
 * two one-tick, amplifier-0 effects: MobEffects.f_19601_ on the attacker and MobEffects.f_19602_
 * on the target.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LifeStealAbility {
    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            final CompoundTag tag = stack.m_41784_();
            final int abilityLevel = tag.m_128451_(Abilities.LIFESTEAL.getTag());

            // Both effects hang on this single roll, so they always happen together; at level 2
            // the roll must be at most 0.2.
            if (abilityLevel > 0 && player.m_217043_().m_188501_() <= 0.1f * abilityLevel) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 0));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 1, 0));
            }
        }
    }
}
