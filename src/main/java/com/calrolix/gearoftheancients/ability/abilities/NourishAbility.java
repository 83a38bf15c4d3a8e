/*
 * Acts only for a player attacker while f_46443_ is false, after a roll against 0.1 per NOURISH
 * level.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * On a successful roll, raises the player's m_38702_ value by 2, up to the full 20.
 */
public class NourishAbility {
    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            final CompoundTag tag = stack.m_41784_();
            final int abilityLevel = tag.m_128451_(Abilities.NOURISH.getTag());

            if (abilityLevel > 0 && player.m_217043_().m_188501_() <= 0.1f * abilityLevel){
                // The sum is capped, not the step: 19 becomes 20, 20 stays 20, and anything above
                // 20 is lowered to 20.
                player.m_36324_().m_38705_(Math.min(player.m_36324_().m_38702_() + 2, 20));
            }
        }
    }
}
