/*
 * When a player is attacked and the m_21205_() stack has the counter level, a roll of 0.10 per
 * level hits back at the source's m_7639_() entity for a fixed 4.0. The return hit uses a
 * DamageSource built from the player.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class CounterAbility {

    public static void hurt(LivingAttackEvent event) {
        LivingEntity target = event.getEntity();
        if (target instanceof Player player) {
            ItemStack stack = player.m_21205_();
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.COUNTER.getTag());
            if (abilityLevel > 0) {
                // The roll comes before the source check, so a non-living or null m_7639_() uses
                // the chance with no effect; level 3 gives a 0.3 threshold.
                if (player.m_217043_().m_188501_() <= (0.10F * abilityLevel)) {
                    if (event.getSource().m_7639_() instanceof LivingEntity livingEntity) {
                        livingEntity.m_6469_(DamageSource.m_19344_(player), 4.0F);
                    }
                }
            }
        }
    }
}
