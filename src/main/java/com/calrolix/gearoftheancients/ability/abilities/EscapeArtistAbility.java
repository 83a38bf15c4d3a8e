/*
 * On item use, when the player's m_20183_() position fails m_45527_, scans upward one block at a
 * time. It looks for the first block whose block above passes m_45527_ and moves the player onto
 * it with m_6021_. A sound follows and, unless m_7500_() is true, the stack takes one unit through
 * m_220157_ and m_41774_.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class EscapeArtistAbility {

    public static void useItem(LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            ItemStack stack = player.m_21205_();
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.ESCAPE_ARTIST.getTag());
            if (abilityLevel > 0) {
                if (!player.f_19853_.f_46443_) {
                    if (!player.f_19853_.m_45527_(player.m_20183_())) {
                        int max = 300;
                        // r runs from 1 to 299, and setting r to max ends the loop once the
                        // current pass finishes.
                        for (int r = 1; r < max; r++) {
                            BlockPos blockpos = player.m_20183_().m_6630_(r);
                            // A f_50752_ block stops the scan after this pass, but the check below
                            // still runs for this same position.
                            if (player.f_19853_.m_8055_(blockpos).m_60734_() == Blocks.f_50752_) {
                                r = max;
                            }
                            if (player.f_19853_.m_45527_(blockpos.m_7494_())) {
                                // Adding 0.5 to X and Z and 1 to Y puts the player centred on top
                                // of the found block.
                                player.m_6021_(blockpos.m_123341_() + 0.5F, blockpos.m_123342_() + 1, blockpos.m_123343_() + 0.5F);
                                // Played at the player's position after the move, with pitch
                                // varied by m_188501_().
                                player.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_11953_, SoundSource.AMBIENT, 0.5F, 0.4F / (player.m_217043_().m_188501_() * 0.4F + 0.8F));
                                // Ends the scan so only the first qualifying height is used and
                                // the stack is charged once.
                                r = max;
                                if (!player.m_7500_()) {
                                    if (stack.m_220157_(1, player.m_217043_(), null)) {
                                        stack.m_41774_(1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
