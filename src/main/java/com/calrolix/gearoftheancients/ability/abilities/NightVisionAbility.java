/*
 * Each tick a living holder's stack has a NIGHT_VISION level above 0, MobEffects.f_19611_ is
 * applied again for 300 ticks at amplifier 0, keeping it topped up while the stack ticks.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class NightVisionAbility {
    public static void tick(ItemStack stack, Level level, Entity entity, int pItemSlot, boolean pIsSelected) {
        final CompoundTag tag = stack.m_41784_();
        if (entity instanceof LivingEntity livingEntity) {
            final int abilityLevel = tag.m_128451_(Abilities.NIGHT_VISION.getTag());

            if (abilityLevel > 0) {
                // Duration and amplifier are fixed, so any level above 0 behaves the same.
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0));
            }
        }
    }
}
