/*
 * Each tick, a living holder whose stack has a REPLENISH level and who lacks MobEffects.f_19605_
 * gets it for 100 ticks. This happens only while the world's m_46471_() is true and m_45527_ holds
 * for the block above the holder.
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

public class ReplenishAbility {
    public static void tick(ItemStack stack, Level level, Entity entity, int pItemSlot, boolean pIsSelected) {
        final CompoundTag tag = stack.m_41784_();
        if (entity instanceof LivingEntity livingEntity) {
            final int abilityLevel = tag.m_128451_(Abilities.REPLENISH.getTag());

            if (abilityLevel > 0) {
                // Skipping while the effect is present keeps a running 100-tick effect from being
                // restarted every tick.
                if (!livingEntity.m_21023_(MobEffects.f_19605_)) {
                    // The level is the amplifier as is, so level 1 gives amplifier 1, one above
                    // the base 0.
                    if (livingEntity.f_19853_.m_46471_() && livingEntity.f_19853_.m_45527_(livingEntity.m_20183_().m_7494_()))
                        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, abilityLevel));
                }
            }
        }
    }
}
