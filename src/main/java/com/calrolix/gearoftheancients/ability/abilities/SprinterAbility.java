/*
 * Each tick, while a player meets the checked condition and a stack fetched from the player has a
 * positive sprinter level, applies a 20-tick effect at amplifier 1. Reapplying it every tick keeps
 * it going while the condition holds.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SprinterAbility {
    public static void tick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (entity instanceof Player player) {
            // The level comes from a stack obtained from the player rather than from the stack
            // argument, so the ticking stack itself need not carry the ability.
            CompoundTag tag = player.m_21205_().m_41784_();

            int abilityLevel = tag.m_128451_(Abilities.SPRINTER.getTag());

            if (abilityLevel > 0 && player.m_20142_()) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 1));
            }
        }
    }
}
