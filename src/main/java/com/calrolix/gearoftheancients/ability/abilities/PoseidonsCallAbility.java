/*
 * Each tick a living holder's stack has a POSEIDONS_CALL level above 0 and m_20069_() holds,
 * MobEffects.f_19593_ is applied for 60 ticks at amplifier 0.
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

public class PoseidonsCallAbility {
    public static void tick(ItemStack stack, Level level, Entity entity, int pItemSlot, boolean pIsSelected) {
        final CompoundTag tag = stack.m_41784_();
        if (entity instanceof LivingEntity livingEntity) {
            final int abilityLevel = tag.m_128451_(Abilities.POSEIDONS_CALL.getTag());

            if (abilityLevel > 0) {
                if (livingEntity.m_20069_()) {
                    // The level only switches this on; duration and amplifier are fixed, so level
                    // 1 and level 5 give the same effect.
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 60, 0));
                }
            }
        }
    }
}
