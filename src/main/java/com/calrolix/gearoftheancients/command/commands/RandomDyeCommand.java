/*
 * Gives the player's AncientWeapon stack a new colour through AncientWeapon.setGearColor, under
 * the command gearoftheancients repaint random, then plays a sound at the player and confirms with
 * the weaponcolorupdate message.
 */
package com.calrolix.gearoftheancients.command.commands;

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

public class RandomDyeCommand {

    public RandomDyeCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires check on the shared root literal guards this branch, like the other
        // branches merged under the same literal.
        dispatcher.register(Commands.m_82127_("gearoftheancients").requires((source) -> {
        return source.m_6761_(2);
            })
                .then(Commands.m_82127_("repaint")
                        .then(Commands.m_82127_("random")
                                .executes(command -> dyeItem(command.getSource()))
            )));
    }

    /**
     * Returns 1 on success; any other item gets the red noancientweapon message and -1, and the
     * stack is left untouched.
     */
    private int dyeItem(CommandSourceStack sourceStack) throws CommandSyntaxException {
        ServerPlayer player = sourceStack.m_81375_();
        assert player != null;

        ItemStack itemStack = player.m_21205_();

        if (itemStack.m_41720_() instanceof AncientWeapon) {
            // The colour change runs before the sound and the message, so both only follow a stack
            // that passed the AncientWeapon check.
            AncientWeapon.setGearColor(itemStack);
            player.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_12436_,
                    SoundSource.AMBIENT, 1F, 1F);
            sourceStack.m_81354_(Component.m_237115_("commands.gearoftheancients.weaponcolorupdate"), false);
            return 1;
        }
        else {
            sourceStack.m_81354_(Component.m_237115_("commands.gearoftheancients.noancientweapon").m_130940_(ChatFormatting.RED), false);
            return -1;
        }
    }
}
