/*
 * useItem stores a block position near the player, a 600-tick countdown and a yoyoSet flag in the
 * held stack's tag, and applies a 600-tick effect. tick counts that value down on the ticking
 * stack and, once it reaches 0, moves the player to the stored block and clears the flag. While
 * the flag is set, useItem does nothing, so only one return point is active at a time.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.core.BlockPos;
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

public class YoYoAbility {
    private static final int time = 30;
    private static final String YOYOTIME = "yoyoTime";

    public static void useItem(LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            ItemStack stack = player.m_21205_();

            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.YOYO.getTag());

            if (abilityLevel > 0 && !tag.m_128471_("yoyoSet") && !player.f_19853_.f_46443_) {
                int yoyoTime = 600;
                storePos(tag, player.m_20183_().m_7494_(), yoyoTime);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, yoyoTime, 1));
            }
        }
    }

    public static void tick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        CompoundTag tag = stack.m_41784_();

        if (entity instanceof Player player) {
            int abilityLevel = tag.m_128451_(Abilities.YOYO.getTag());

            if (abilityLevel > 0 && tag.m_128471_("yoyoSet")) {
                // The check comes before the decrement, so a count starting at 600 teleports on
                // the 601st tick.
                if (getYoYoTime(tag) <= 0) {
                    BlockPos pos = getStoredPos(tag);

                    // The integer block coordinates are used unchanged, so the player lands on the
                    // block's corner rather than its centre.
                    player.m_6021_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                    player.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_11953_, SoundSource.AMBIENT, 0.5F, 0.4F / (player.m_217043_().m_188501_() * 0.4F + 0.8F));
                    tag.m_128379_("yoyoSet", false);
                }

                // The decrement also runs on the teleport tick, leaving the count at -1 until
                // storePos writes it again.
                tickYoYoTime(tag);
            }
        }
    }

    private static void storePos(CompoundTag tag, BlockPos pos, int yoyoTime) {
        tag.m_128347_("Xpos", pos.m_123341_());
        tag.m_128347_("Ypos", pos.m_123342_());
        tag.m_128347_("Zpos", pos.m_123343_());
        tag.m_128405_(YOYOTIME, yoyoTime);
        tag.m_128379_("yoyoSet", true);
    }

    private static BlockPos getStoredPos(CompoundTag tag) {
        double Xpos = tag.m_128459_("Xpos");
        double Ypos = tag.m_128459_("Ypos");
        double Zpos = tag.m_128459_("Zpos");

        // The doubles were written from integer block coordinates, so rebuilding the position
        // gives back the same block.
        return new BlockPos(Xpos, Ypos, Zpos);
    }

    private static int getYoYoTime(CompoundTag tag) {
        return tag.m_128451_(YOYOTIME);
    }

    private static void tickYoYoTime(CompoundTag tag) {
        tag.m_128405_(YOYOTIME, getYoYoTime(tag) - 1);
    }
}
