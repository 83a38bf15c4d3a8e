/*
 * On a player's hit with a stack holding the crit level, a roll of 0.05 per level hurts the target
 * for another 6.0. That hit uses a DamageSource built from the player, and sound f_11913_ plays at
 * the target.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CritAbility {

    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.CRIT.getTag());
            if (abilityLevel > 0) {
                // The threshold grows 0.05 per level, e.g. level 4 gives 0.2, and only level 20
                // reaches 1.0.
                if (player.m_217043_().m_188501_() <= (0.05F * abilityLevel)) {
                    target.m_6469_(DamageSource.m_19344_(player), 6.0F);
                    player.f_19853_.m_5594_(null, target.m_20183_(), SoundEvents.f_11913_, SoundSource.AMBIENT, 1.0F, 1.0F);
                }
            }
        }
    }
}
