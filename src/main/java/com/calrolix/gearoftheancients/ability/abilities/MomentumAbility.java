/*
 * Every attack by a player with a MOMENTUM level above 0, while f_46443_ is false, gives the
 * attacker MobEffects.f_19596_, with no chance roll.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MomentumAbility {
    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            final CompoundTag tag = stack.m_41784_();
            final int abilityLevel = tag.m_128451_(Abilities.MOMENTUM.getTag());

            if (abilityLevel > 0) {
                // 40 ticks per level: level 2 gives 20 × (2 × 2) = 80 ticks. The two-argument
                // constructor leaves the amplifier at its default.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20 * (2 * abilityLevel)));
            }
        }
    }
}
