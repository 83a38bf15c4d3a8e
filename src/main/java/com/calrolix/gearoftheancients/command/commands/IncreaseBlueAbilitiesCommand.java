/*
 * Raises the level of the ability named under the ability2 key of the player's AncientWeapon
 * stack, through the command gearoftheancients abilities increase blue. The constructor's executes
 * lambda calls increase, which checks the item type, the key, the ability name and the current
 * level in that order, then hands the tag to AbilityHelper.increaseAbility and plays a sound at
 * the player.
 */
package com.calrolix.gearoftheancients.command.commands;

import com.calrolix.gearoftheancients.ability.Abilities;
import com.calrolix.gearoftheancients.ability.Ability;
import com.calrolix.gearoftheancients.ability.AbilityHelper;
import com.calrolix.gearoftheancients.item.items.AncientWeapon;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;

public class IncreaseBlueAbilitiesCommand {
    /**
     * This key holds the ability's name; the level itself is read under that ability's own getTag
     * key, not under this one.
     */
    private static final String ABILITY = "ability2";

    public IncreaseBlueAbilitiesCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Brigadier merges this branch into the gearoftheancients root shared with the other
        // command classes, and the requires check with argument 2 sits on that root.
        dispatcher.register(Commands.m_82127_("gearoftheancients").requires((source) -> {
            return source.m_6761_(2);
        })
                .then(Commands.m_82127_("abilities")
                        .then(Commands.m_82127_("increase")
                                .then(Commands.m_82127_("blue")
                                        .executes(command -> increase(command.getSource()))))));
    }

    /**
     * Returns 1 after a raise and -1 on each failure; the success path sends no chat reply, only
     * the sound.
     */
    private int increase(CommandSourceStack sourceStack) throws CommandSyntaxException {
        ServerPlayer player = sourceStack.m_81375_();
        assert player != null;

        ItemStack itemStack = player.m_21205_();

        if (itemStack.m_41720_() instanceof AncientWeapon) {
            if (itemStack.m_41784_().m_128441_(ABILITY)) {
                Ability ability = Abilities.matchAbilityToString(itemStack.m_41784_().m_128461_(ABILITY));
                if (ability != null) {
                    int maxLevel = ability.getMaxLevel();
                    // With getMaxLevel 3 and a stored level of 2 the raise goes ahead; at 3 the
                    // weaponmaxability message is sent instead.
                    if (itemStack.m_41784_().m_128451_(ability.getTag()) < maxLevel) {
                        AbilityHelper.increaseAbility(player, itemStack.m_41784_(), ABILITY);
                        player.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_12436_,
                                SoundSource.AMBIENT, 1F, 1F);
                        return 1;
                    } else {
                        sourceStack.m_81354_(Component.m_237115_("commands.gearoftheancients.weaponmaxability"), false);
                        return -1;
                    }
                }
                else {
                    // A name that matchAbilityToString does not recognise fails without any
                    // message to the source.
                    return -1;
                }
            } else {
                sourceStack.m_81354_(Component.m_237115_("commands.gearoftheancients.noslot").m_130940_(ChatFormatting.RED), false);
                return -1;
            }
        }
        else {
            sourceStack.m_81354_(Component.m_237115_("commands.gearoftheancients.noancientweapon").m_130940_(ChatFormatting.RED), false);
            return -1;
        }
    }
}
