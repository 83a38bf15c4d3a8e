/*
 * On a player's hit, a roll of 0.10 per firebrand level sets the target burning through m_20254_
 * and plays f_11874_ at the target. The burn time is 8 unless the player reports enchantment
 * f_44981_. In that case it is scaled by that enchantment's level on this stack.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class FirebrandAbility {

    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.FIREBRAND.getTag());
            if (abilityLevel > 0) {
                if (player.m_217043_().m_188501_() <= (0.10F * abilityLevel)) {
                    int burnTime = 8;
                    // The gate reads the enchantment from the player, but the multiplier reads it
                    // from this stack; a stack level of 0 past the gate makes burnTime 0.
                    if (EnchantmentHelper.m_44836_(Enchantments.f_44981_, player) > 0) {
                        int lvl = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44981_, stack);
                        // Level 2 gives 8 × (2 × 4) = 64 and level 1 gives 32.
                        burnTime = burnTime * (lvl * 4);
                    }
                    target.m_20254_(burnTime);
                    player.f_19853_.m_5594_(null, target.m_20183_(), SoundEvents.f_11874_, SoundSource.AMBIENT, 1.0F, 1.0F);
                }
            }
        }
    }
}
