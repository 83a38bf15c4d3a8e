/*
 * Sends the player a generated weapon name without touching any of their items, through the
 * command gearoftheancients name generate. It picks one Item from ModItemHandler.ALL_WEAPONS,
 * builds a fresh ItemStack of it, and sends the name from ItemNameHandler.getGeneratedName to the
 * player in aqua.
 */
package com.calrolix.gearoftheancients.command.commands;

import com.calrolix.gearoftheancients.item.ModItemHandler;
import com.calrolix.gearoftheancients.util.ItemNameHandler;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RandomNameCommand {
    public RandomNameCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Unlike the other branches, no requires check is attached to this registration.
        dispatcher.register(Commands.m_82127_("gearoftheancients")
                .then(Commands.m_82127_("name")
                        .then(Commands.m_82127_("generate")
                                .executes(command -> returnName(command.getSource())))));
    }

    /**
     * Every guard that fails returns -1 without a message; only a sent name returns 1.
     */
    private int returnName(CommandSourceStack sourceStack) throws CommandSyntaxException {
        ServerPlayer player = sourceStack.m_81375_();
        Level level = player.f_19853_;
        // Work goes ahead only when the level's f_46443_ flag is false.
        if (!level.f_46443_) {
            List<Item> weaponList = ModItemHandler.ALL_WEAPONS;
            // The empty check keeps the bound passed to m_188503_ from being zero.
            if (!weaponList.isEmpty()) {
                Item weapon = weaponList.get(player.m_217043_().m_188503_(weaponList.size()));
                if (weapon != null) {
                    String name = ItemNameHandler.getGeneratedName(new ItemStack(weapon));
                    if (name != null) {
                        player.m_213846_(Component.m_237115_(name).m_130940_(ChatFormatting.AQUA));
                        return 1;
                    }
                    return -1;
                }
                return -1;
            }
            return -1;
        }
        else {
            return -1;
        }
    }
}
