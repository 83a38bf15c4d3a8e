/*
 * On a jump event for a player whose m_21205_() stack carries the bounding level, it calls
 * m_20334_ while m_20142_() is true. The X and Z parts of m_20154_() stay unchanged and the middle
 * value is raised by the level.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class BoundingAbility {

    public static void jump(LivingEvent.LivingJumpEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity instanceof Player player) {
            CompoundTag tag = player.m_21205_().m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.BOUNDING.getTag());
            if (abilityLevel > 0) {
                if (player.m_20142_()) {
                    // The middle value is 0.5 plus 0.03 per level, e.g. level 3 gives 0.59, and
                    // the Y part of m_20154_() is not reused.
                    player.m_20334_(player.m_20154_().m_82507_(Direction.Axis.X), 0.5F + (0.03F * abilityLevel), player.m_20154_().m_82507_(Direction.Axis.Z));
                }
            }
        }
    }

}
