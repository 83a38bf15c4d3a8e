/*
 * On a player's attack where the level's flag is false, rolls a chance of 0.1 per warding level on
 * the stack, so level 5 passes half the time. On success it gives the attacker an effect for 160
 * ticks (8 seconds) at amplifier 0.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class WardingAbility {
    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {

        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            CompoundTag tag = stack.m_41784_();

            int abilityLevel = tag.m_128451_(Abilities.WARDING.getTag());

            if (abilityLevel > 0 && player.m_217043_().m_188501_() <= 0.1F * abilityLevel) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 160, 0));
            }
        }
    }
}
