/*
 * Renames the player's AncientWeapon stack through ItemNameHandler.renameItemStack, under the
 * command gearoftheancients name rename, and reports the resulting name to the source in aqua.
 */
package com.calrolix.gearoftheancients.command.commands;

import com.calrolix.gearoftheancients.item.items.AncientWeapon;
import com.calrolix.gearoftheancients.util.ItemNameHandler;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class RandomNameItemCommand {
    public RandomNameItemCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("gearoftheancients").requires((source) -> {
                    return source.m_6761_(2);
                })
                .then(Commands.m_82127_("name")
                        .then(Commands.m_82127_("rename")
                                .executes(command -> renameItem(command.getSource()))
                        )));
    }

    /**
     * Returns 1 after renaming; for any other item the red noancientweapon message is sent and -1
     * returned. Unlike the ability and colour commands, no sound is played.
     */
    private int renameItem(CommandSourceStack sourceStack) throws CommandSyntaxException {
        ServerPlayer player = sourceStack.m_81375_();
        assert player != null;

        ItemStack itemStack = player.m_21205_();

        if (itemStack.m_41720_() instanceof AncientWeapon) {
            ItemNameHandler.renameItemStack(itemStack);
            // The stack's name is read after renameItemStack runs, so the reply shows the name
            // that call left on the stack, appended to the rename message.
            sourceStack.m_81354_(Component.m_237115_("commands.gearoftheancients.rename").m_7220_(itemStack.m_41786_()).m_130940_(ChatFormatting.AQUA), false);
            return 1;
        }
        else {
            sourceStack.m_81354_(Component.m_237115_("commands.gearoftheancients.noancientweapon").m_130940_(ChatFormatting.RED), false);
            return -1;
        }
    }
}
