/*
 * On an attack by a player, while player.f_19853_.f_46443_ is false, rolls once against a chance
 * scaled by the stack's HEALING level and, on success, gives the attacker MobEffects.f_19601_ for
 * one tick at amplifier 0.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HealingAbility {
    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            final CompoundTag tag = stack.m_41784_();
            final int abilityLevel = tag.m_128451_(Abilities.HEALING.getTag());

            // The threshold grows by 0.1 per level, so level 3 passes on rolls up to 0.3 and level
            // 10 reaches 1.0.
            if (abilityLevel > 0 && player.m_217043_().m_188501_() <= 0.1f * abilityLevel) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 0));
            }
        }
    }
}
