/*
 * Each tick, for a player carrying a stack with the dirty-mind level, lists ItemEntity objects in
 * the player's m_20191_() grown by 3 on each axis and picks at most one at random. If the picked
 * entity's item is f_42583_, an ExperienceOrb is added one block above it with a value equal to
 * that stack's m_41613_(). The item entity is then removed.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class DirtyMindAbility {

    public static void tick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        CompoundTag tag = stack.m_41784_();
        if (entity instanceof Player player) {
            int abilityLevel = tag.m_128451_(Abilities.DIRTY_MIND.getTag());
            if (abilityLevel > 0) {
                List<ItemEntity> nearbyItems = player.f_19853_.m_45976_(ItemEntity.class, player.m_20191_().m_82377_(3, 3, 3));
                if (!nearbyItems.isEmpty()) {
                    // Scaling the roll range by level makes picks rarer as level rises: 4 items at
                    // level 2 give count 8, and only rolls 0 to 3 name an item.
                    int count = nearbyItems.size() * abilityLevel;
                    // Rolls past the list size pick nothing this tick
                    int index = player.m_217043_().m_188503_(count);
                    ItemEntity itemEntity = index < nearbyItems.size() ? nearbyItems.get(index) : null;

                    if (itemEntity != null) {
                        // Any other item leaves the entity untouched and ends this tick's work.
                        if (itemEntity.m_32055_().m_41720_() == Items.f_42583_) {
                            int fleshCount = itemEntity.m_32055_().m_41613_();
                            BlockPos pos = itemEntity.m_20183_().m_7494_();
                            // The orb's value is the whole stack count, e.g. a stack of 12 yields
                            // one orb of 12.
                            ExperienceOrb experienceOrb = new ExperienceOrb(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), fleshCount);
                            level.m_7967_(experienceOrb);
                            // Removal comes after the orb is added, so the converted stack does
                            // not stay in the world.
                            itemEntity.m_146870_();
                        }
                    }
                }
            }
        }
    }
}
