// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraftforge.server.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;

/** Forge's own config command; its branches are Forge's, not the mod's, and are left out here. */
public class ConfigCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
    }
}
