/*
 * Two hooks share the venom level stored on the stack. attack may put an effect on the target,
 * with a chance that grows with the level. tick removes that same effect from any living entity
 * holding the stack, so the wielder is not left with it.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class VenomAbility {
    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {

        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            CompoundTag tag = stack.m_41784_();

            int abilityLevel = tag.m_128451_(Abilities.VENOM.getTag());

            // The chance is 0.1 per level against a random float roll, so level 3 passes on rolls
            // up to 0.3 and level 10 or more passes every time. The duration is 40 ticks per
            // level, so level 3 gives 120 ticks at amplifier 0.
            if (abilityLevel > 0 && player.m_217043_().m_188501_() <= 0.1F * abilityLevel) {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 20 * (2 * abilityLevel), 0));
                player.f_19853_.m_5594_(null, target.m_20183_(), SoundEvents.f_12436_, SoundSource.AMBIENT, 1, 1);
            }
        }
    }

    public static void tick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        CompoundTag tag = stack.m_41784_();

        if (entity instanceof LivingEntity livingEntity) {
            // Strips the same effect that attack applies from the holder.
            int abilityLevel = tag.m_128451_(Abilities.VENOM.getTag());

            if (abilityLevel > 0 && livingEntity.m_21023_(MobEffects.f_19614_)) {
                livingEntity.m_21195_(MobEffects.f_19614_);
            }
        }
    }
}
