/*
 * On a player's attack that passes a roll of 0.1 per LEVITATE level, puts MobEffects.f_19620_ on
 * the target at amplifier 0 and plays SoundEvents.f_12436_ at the target's position.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LevitateAbility {
    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player) {
            final CompoundTag tag = stack.m_41784_();
            final int abilityLevel = tag.m_128451_(Abilities.LEVITATE.getTag());

            if (abilityLevel > 0 && player.m_217043_().m_188501_() <= 0.1f * abilityLevel) {
                // Duration is 20 ticks per level, so level 3 gives 60 ticks; the amplifier stays 0
                // whatever the level.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, (20 * abilityLevel), 0));
                player.f_19853_.m_5594_(null, target.m_20183_(), SoundEvents.f_12436_, SoundSource.AMBIENT, 1.0f, 1.0f);
            }
        }
    }
}
