/*
 * On a player's hit, a roll of 0.1 per freezing level applies effect f_19597_ to the target with
 * amplifier 20 and plays f_12436_ at the target.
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

public class FreezingAbility {

    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.FREEZING.getTag());
            if (abilityLevel > 0) {
                if (player.m_217043_().m_188501_() <= (0.1F * abilityLevel)) {
                    // Duration is 20 × 2 × level ticks, e.g. 120 at level 3, while the amplifier
                    // stays at 20 for every level.
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 * (2 * abilityLevel), 20));
                    player.f_19853_.m_5594_(null, target.m_20183_(), SoundEvents.f_12436_, SoundSource.AMBIENT, 1.0F, 1.0F);
                }
            }
        }
    }
}
