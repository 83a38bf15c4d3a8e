/*
 * Builds a stacking bonus on a weapon stack, with both methods sharing the stack's tag. attack
 * adds one stack per hit, up to the ability level, and hurts the target by the stack count held
 * before the hit plus one. It also resets the shared countdown to 60. tick drops one stack
 * whenever that countdown runs out and renews the berserk effect while any stacks remain.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;
import com.calrolix.gearoftheancients.effect.ModEffects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BerserkAbility {

    /**
     * Tag key for the current stack count; the ability level is read under a separate key taken
     * from Abilities.
     */
    private static final String BERSERK = "berserkStacks";
    /**
     * Each stack keeps its own countdown in its tag. It counts ticks until the next stack decays.
     */
    private static final String TIMER = "berserkTimer";

    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.BERSERK.getTag());
            int berserkStacks = tag.m_128451_(BERSERK);
            if (abilityLevel > 0) {
                // Ticks until one stack decays
                tag.m_128405_(TIMER, 60);
                // The count grows by at most one per hit and never past the ability level, so at
                // level 3 with 3 stacks it stays at 3.
                if (abilityLevel > berserkStacks) {
                    tag.m_128405_(BERSERK, berserkStacks + 1);
                }
                // Uses the count read before the increment, so a first hit at 0 stacks adds 1
                // damage and a hit at 2 stacks adds 3.
                target.m_6469_(DamageSource.m_19344_(player), (berserkStacks + 1));
            }
        }
    }

    public static void tick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        CompoundTag tag = stack.m_41784_();
        if (entity instanceof Player player) {
            int berserkStacks = tag.m_128451_(BERSERK);
            if (berserkStacks > 0) {
                int timer = tag.m_128451_(TIMER);
                // Starting from the 60 written on a hit, ticks read 60 down to 1, so the first
                // stack drops on the 61st tick and each later one 60 ticks after that.
                if (timer <= 0) {
                    tag.m_128405_(BERSERK, berserkStacks - 1);
                    timer = 60;
                }
                tag.m_128405_(TIMER, timer - 1);
                // Duration 1 keeps the effect alive only while ticks continue, and the amplifier
                // uses the count read before any decay this tick, so amplifier 0 means one stack.
                player.m_7292_(new MobEffectInstance(ModEffects.BERSERK_EFFECT.get(), 1, (berserkStacks - 1)));
            }
        }
    }
}
