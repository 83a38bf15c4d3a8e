/*
 * Hurts the target for another 6.0 on every hit while the player's m_21223_() is at or below 2
 * plus the death-wish level, with no random roll.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DeathWishAbility {

    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.DEATH_WISH.getTag());
            if (abilityLevel > 0) {
                // At level 3 the bonus applies while m_21223_() is 5 or less; level 0 never gets
                // this far.
                if (player.m_21223_() <= 2 + abilityLevel) {
                    target.m_6469_(DamageSource.m_19344_(player), 6.0F);
                }
            }
        }

    }
}
