/*
 * Rerolls every ability on the player's AncientWeapon stack by passing it to
 * AbilityHelper.setRandomAbilities, under the command gearoftheancients abilities reroll all, then
 * plays a sound at the player and sends the rerollall message. Any other stack is rejected with a
 * red noancientweapon message.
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

public class RerollAllAbilitiesCommand {

    public RerollAllAbilitiesCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The root requires check with argument 2 covers this reroll branch as well.
        dispatcher.register(Commands.m_82127_("gearoftheancients").requires((source) -> {
                    return source.m_6761_(2);
                })
                .then(Commands.m_82127_("abilities")
                        .then(Commands.m_82127_("reroll")
                                .then(Commands.m_82127_("all")
                                        .executes(command -> reroll(command.getSource()))))));
    }

    /**
     * Returns 1 after rerolling and -1 for any item that is not an AncientWeapon; unlike the
     * increase commands, no key or level checks run first.
     */
    private int reroll(CommandSourceStack sourceStack) throws CommandSyntaxException {
        ServerPlayer player = sourceStack.m_81375_();
        assert player != null;

        ItemStack itemStack = player.m_21205_();

        if (itemStack.m_41720_() instanceof AncientWeapon) {
            // The reroll runs before the sound and the reply, so both follow the call on the same
            // stack.
            AbilityHelper.setRandomAbilities(itemStack);
            player.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_12436_,
                    SoundSource.AMBIENT, 1F, 1F);
            sourceStack.m_81354_(Component.m_237115_("commands.gearoftheancients.rerollall"), false);
            return 1;
        }
        else {
            sourceStack.m_81354_(Component.m_237115_("commands.gearoftheancients.noancientweapon").m_130940_(ChatFormatting.RED), false);
            return -1;
        }
    }
}
