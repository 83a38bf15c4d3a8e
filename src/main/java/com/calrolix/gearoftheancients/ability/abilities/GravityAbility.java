/*
 * On a player's hit, a roll of 0.1 per gravity level lists living entities in the target's
 * m_20191_() grown by 3 on each axis. m_6027_ is called on each of them other than the player,
 * with the coordinates of the block above the target. The sound plays once for every listed
 * entity.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GravityAbility {

    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.GRAVITY.getTag());
            if (abilityLevel > 0) {
                if (player.m_217043_().m_188501_() <= (0.1F * abilityLevel)) {
                    List<LivingEntity> nearbyLivingEntities = attacker.f_19853_.m_45976_(LivingEntity.class, target.m_20191_().m_82377_(3, 3, 3));
                    if (!nearbyLivingEntities.isEmpty()) {
                        // The bound is fixed from the list size before the loop, and each entry is
                        // read once by index.
                        int max = nearbyLivingEntities.size();
                        for (int r = 0; r < max; r++) {
                            LivingEntity livingTarget = nearbyLivingEntities.get(r);
                            // Recomputed on every pass from the target's current m_20183_(), so it
                            // follows the target if an earlier call moved it.
                            BlockPos pos = target.m_20183_().m_7494_();
                            // Compares references, so only the attacking player is skipped; the
                            // target and all bystanders in the list receive the call.
                            if (livingTarget != player){
                                livingTarget.m_6027_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                            }
                            // The sound plays once per pass, including the pass over the
                            // attacker.
                            player.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, attacker.m_5720_(), 1.0F, 1.0F);
                        }
                    }
                }
            }
        }
    }
}
