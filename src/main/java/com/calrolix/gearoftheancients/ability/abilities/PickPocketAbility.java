/*
 * When a player hits a Pillager or Piglin with a stack that has a PICK_POCKET level, rolls against
 * 0.02 per level. On success it hands the player one Items.f_42616_ through Forge's
 * ItemHandlerHelper.giveItemToPlayer and plays SoundEvents.f_12275_ at the target.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.ItemHandlerHelper;

public class PickPocketAbility {
    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            final CompoundTag tag = stack.m_41784_();
            final int abilityLevel = tag.m_128451_(Abilities.PICK_POCKET.getTag());

            if (abilityLevel > 0) {
                // Any other target type ends the attack without a roll.
                if (target instanceof Pillager || target instanceof Piglin) {
                    // A fifth of the usual 0.1 per level, so level 5 passes on rolls up to 0.1.
                    if (player.m_217043_().m_188501_() <= 0.02f * abilityLevel) {
                        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42616_));
                        player.f_19853_.m_5594_(null, target.m_20183_(), SoundEvents.f_12275_, SoundSource.AMBIENT, 1.0f, 1.8f);
                    }
                }
            }
        }
    }
}
