package com.calrolix.gearoftheancients.util;

import com.calrolix.gearoftheancients.item.ModItemHandler;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "gearoftheancients")
public class EventHandler {

    private static final Random random = new Random();

    @SubscribeEvent
    public static void randomDrops(LivingDeathEvent event) {
        LivingEntity livingEntity = event.getEntity();
        Level level = livingEntity.f_19853_;

        // Player deaths never produce drops. Only a kill whose source yields a Player gives a box
        // and fragments. Both calls share the same position and looting level, read from
        // player.m_21205_().
        if (!(livingEntity instanceof Player)) {
            if (event.getSource().m_7639_() instanceof Player player) {
                int looting = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44982_, player.m_21205_());
                ModItemHandler.dropAncientBox(level, livingEntity.m_20183_(), random, looting);
                ModItemHandler.dropFragments(level, livingEntity.m_20183_(), random, looting);
            }
        }
    }

    /**
     * A dying player's ancient weapons are taken out of the drops and kept by SoulboundHandler.
     */
    @SubscribeEvent
    public static void soulboundDrops(LivingDropsEvent event) {
        if (event.getEntity() instanceof Player player) {
            SoulboundHandler.getOrCreateSoulboundHandler(player).retainDrops(event.getDrops());
        }
    }

    /**
     * The kept weapons go to the reborn player once Forge clones the dead one.
     */
    @SubscribeEvent
    public static void soulboundClone(PlayerEvent.Clone event) {
        if (event.isWasDeath() && SoulboundHandler.hasStoredDrops(event.getOriginal())) {
            SoulboundHandler.getOrCreateSoulboundHandler(event.getOriginal()).transferItems(event.getEntity());
        }
    }
}
