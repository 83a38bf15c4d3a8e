/*
 * Registers the mod's chat commands whenever Forge fires RegisterCommandsEvent, by constructing
 * each command class with the event's dispatcher and then adding Forge's ConfigCommand. Each
 * command constructor registers its own branch under the shared gearoftheancients literal as a
 * side effect, and the constructed objects are thrown away; Brigadier merges the branches that
 * share that root literal into one command tree.
 */
package com.calrolix.gearoftheancients.command;

import com.calrolix.gearoftheancients.command.commands.IncreaseBlueAbilitiesCommand;
import com.calrolix.gearoftheancients.command.commands.IncreaseGoldAbilitiesCommand;
import com.calrolix.gearoftheancients.command.commands.IncreaseGreenAbilitiesCommand;
import com.calrolix.gearoftheancients.command.commands.IncreasePurpleAbilitiesCommand;
import com.calrolix.gearoftheancients.command.commands.RandomDyeCommand;
import com.calrolix.gearoftheancients.command.commands.RandomNameCommand;
import com.calrolix.gearoftheancients.command.commands.RandomNameItemCommand;
import com.calrolix.gearoftheancients.command.commands.RerollAllAbilitiesCommand;
import com.calrolix.gearoftheancients.command.commands.RerollBlueAbilitiesCommand;
import com.calrolix.gearoftheancients.command.commands.RerollGoldAbilitiesCommand;
import com.calrolix.gearoftheancients.command.commands.RerollGreenAbilitiesCommand;
import com.calrolix.gearoftheancients.command.commands.RerollPurpleAbilitiesCommand;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.command.ConfigCommand;

/**
 * The annotation lets Forge find this class and subscribe its static SubscribeEvent method to the
 * event bus without needing an instance.
 */
@Mod.EventBusSubscriber(modid = "gearoftheancients")
public class CommandEventHandler {

    @SubscribeEvent
    public static void commandRegisterEvent(RegisterCommandsEvent event) {
        // Each constructor does its registering while it runs; the objects need not be kept
        // because the dispatcher holds the lambdas that call their private methods.
        new RerollAllAbilitiesCommand(event.getDispatcher());
        new RerollGreenAbilitiesCommand(event.getDispatcher());
        new RerollBlueAbilitiesCommand(event.getDispatcher());
        new RerollGoldAbilitiesCommand(event.getDispatcher());
        new RerollPurpleAbilitiesCommand(event.getDispatcher());
        new RandomDyeCommand(event.getDispatcher());
        new IncreaseGreenAbilitiesCommand(event.getDispatcher());
        new IncreaseBlueAbilitiesCommand(event.getDispatcher());
        new IncreaseGoldAbilitiesCommand(event.getDispatcher());
        new IncreasePurpleAbilitiesCommand(event.getDispatcher());
        new RandomNameCommand(event.getDispatcher());
        new RandomNameItemCommand(event.getDispatcher());
        // Forge's own config command is added to the same dispatcher after the mod's branches.
        ConfigCommand.register(event.getDispatcher());
    }
}
