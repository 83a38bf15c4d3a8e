/*
 * Registers the purple reroll subcommand and runs it against the calling player's m_21205_ stack.
 * If that stack holds an AncientWeapon, AbilityHelper rerolls the "ability4" key. The handler then
 * plays SoundEvents.f_12436_ in the AMBIENT source at volume and pitch 1.0 and sends the
 * rerollpurple message. Otherwise it sends the red noancientweapon message and returns -1.
 */
package com.calrolix.gearoftheancients.command.commands;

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

public class RerollPurpleAbilitiesCommand {

    public RerollPurpleAbilitiesCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The whole tree below gearoftheancients is hidden from sources for which m_6761_(2) is
        // false.
        dispatcher.register(Commands.m_82127_("gearoftheancients").requires((commandSource) -> {
            return commandSource.m_6761_(2);
        }).then(Commands.m_82127_("abilities").then(Commands.m_82127_("reroll").then(Commands.m_82127_("purple").executes((command) -> {
            return reroll(command.getSource());
        })))));
    }

    private int reroll(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer serverPlayer = source.m_81375_();
        assert (serverPlayer != null);
        ItemStack itemStack = serverPlayer.m_21205_();

        if (itemStack.m_41720_() instanceof AncientWeapon) {
            // Purple is the fourth slot, "ability4". No other colour class touches this key.
            AbilityHelper.rerollAbility(itemStack, "ability4");
            serverPlayer.f_19853_.m_5594_(null, serverPlayer.m_20183_(), SoundEvents.f_12436_, SoundSource.AMBIENT, 1.0f, 1.0f);
            source.m_81354_(Component.m_237115_("commands.gearoftheancients.rerollpurple"), false);
            return 1;
        } else {
            // The error key is shared by all four colour classes, so changing its text changes
            // every reroll error.
            source.m_81354_(Component.m_237115_("commands.gearoftheancients.noancientweapon").m_130940_(ChatFormatting.RED), false);
        }
        return -1;
    }
}
