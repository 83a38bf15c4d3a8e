// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Who runs a command, and at which permission level. */
public class CommandSourceStack {
    @Nullable
    private final Entity entity;
    private final int permissionLevel;

    public CommandSourceStack(@Nullable Entity entity, int permissionLevel) {
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    @Nullable
    public ServerPlayer m_230896_() { return entity instanceof ServerPlayer player ? player : null; }

    /** getPlayerOrException: the command fails with a syntax error when no player runs it. */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) {
            return player;
        }
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /** sendSuccess: to the one who ran it. */
    public void m_81354_(Component message, boolean broadcastToAdmins) {
        if (entity != null) {
            entity.m_213846_(message);
        }
    }
}
