/*
 * On item use by a player whose m_21205_() stack has the ender-throw level, spawns a
 * ThrownEnderpearl owned by that player and aimed from the player's m_146909_() and m_146908_()
 * values. Unless m_7500_() is true, the stack then takes one unit through m_220157_ and m_41774_.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnderThrowAbility {

    public static void useItem(LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            ItemStack stack = player.m_21205_();
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.ENDERTHROW.getTag());
            if (abilityLevel > 0) {
                if (!player.f_19853_.f_46443_) {

                    ThrownEnderpearl thrownEnderpearl = new ThrownEnderpearl(player.f_19853_, player);
                    // Set before the pearl is added to the world; the level value only gates the
                    // throw and does not change it.
                    thrownEnderpearl.m_37446_(Items.f_42584_.m_7968_());
                    thrownEnderpearl.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
                    player.f_19853_.m_7967_(thrownEnderpearl);

                    if (!player.m_7500_()) {
                        // m_41774_(1) runs only when m_220157_ returns true for one unit with the
                        // player's random source.
                        if (stack.m_220157_(1, player.m_217043_(), null)) {
                            stack.m_41774_(1);
                        }
                    }
                }
            }
        }
    }
}
