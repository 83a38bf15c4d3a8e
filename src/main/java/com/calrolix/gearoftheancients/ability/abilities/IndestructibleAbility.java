/*
 * Each tick that a player carries a stack whose INDESTRUCTIBLE level is above 0, calls m_41721_(0)
 * on that stack whenever its m_41773_() value is above 0.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class IndestructibleAbility {
    public static void tick(ItemStack stack, Level level, Entity entity, int pItemSlot, boolean pIsSelected) {
        final CompoundTag tag = stack.m_41784_();
        if (entity instanceof Player) {
            final int abilityLevel = tag.m_128451_(Abilities.INDESTRUCTIBLE.getTag());

            if (abilityLevel > 0) {
                // The guard skips the call when the value is already 0 or below.
                if (stack.m_41773_() > 0) {
                    stack.m_41721_(0);
                }
            }
        }
    }
}
