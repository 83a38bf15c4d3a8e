/*
 * On a player's hit, a roll of 0.10 per frostfire level calls m_20254_(8) on the target and
 * applies f_19597_ with amplifier 10. It then plays f_11874_ at the target.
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

public class FrostfireAbility {

    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.FROSTFIRE.getTag());
            if (abilityLevel > 0) {
                if (player.m_217043_().m_188501_() <= (0.10F * abilityLevel)) {
                    target.m_20254_(8);
                    // Duration is 20 ticks per level, e.g. 40 at level 2, and the amplifier stays
                    // at 10 for every level.
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 * abilityLevel, 10));
                    player.f_19853_.m_5594_(null, target.m_20183_(), SoundEvents.f_11874_, SoundSource.AMBIENT, 1.0F, 1.0F);
                }
            }
        }
    }
}
