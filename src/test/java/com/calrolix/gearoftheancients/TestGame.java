package com.calrolix.gearoftheancients;

import com.calrolix.gearoftheancients.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;

/** Plays Forge's and the game's part for the tests: the mod started once per test class, servers and players. */
public final class TestGame {
    private static IEventBus modBus;

    private TestGame() {
    }

    /** Starts the mod as Forge does, once; returns the mod bus. */
    public static synchronized IEventBus start(Dist dist) {
        if (modBus == null) {
            modBus = ModLoader.loadMods(dist);
        }
        return modBus;
    }

    /** A new server, its commands registered by the game's RegisterCommandsEvent. */
    public static MinecraftServer server() {
        start(Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        return server;
    }

    public static ServerLevel level() { return server().m_129783_(); }

    /** An operator (level 2) player at the position, in the level, with the stacks in its hands. */
    public static ServerPlayer player(ServerLevel level, double x, double y, double z, ItemStack mainHand, ItemStack offHand) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPermissionLevel(2);
        player.m_6034_(x, y, z);
        player.m_21008_(InteractionHand.MAIN_HAND, mainHand);
        player.m_21008_(InteractionHand.OFF_HAND, offHand);
        level.m_7967_(player);
        return player;
    }

    /** An ancient sword already rolled ("set"), holding the given ability tags at the given levels. */
    public static ItemStack weapon(Object... tagsAndLevels) {
        ItemStack stack = new ItemStack(ModItems.ANCIENT_SWORD.get());
        CompoundTag tag = stack.m_41784_();
        tag.m_128379_("set", true);
        for (int i = 0; i < tagsAndLevels.length; i += 2) {
            tag.m_128405_((String) tagsAndLevels[i], (Integer) tagsAndLevels[i + 1]);
        }
        return stack;
    }
}
