/*
 * Each tick, a living holder that meets the checked condition gets a 60-tick effect refreshed
 * while the stack's water-breathing level is positive. At level 10 it also gets a second 60-tick
 * effect.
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

public class WaterBreathingAbility {
    public static void tick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        CompoundTag tag = stack.m_41784_();

        if (entity instanceof LivingEntity livingEntity) {
            int abilityLevel = tag.m_128451_(Abilities.WATER_BREATHING.getTag());

            if (abilityLevel > 0 && livingEntity.m_20069_()) {
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 60, 0));

                // The test is exact equality, so a level above 10 gets only the first effect.
                if (abilityLevel == 10) {
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19592_, 60, 0));
                }
            }
        }
    }
}
