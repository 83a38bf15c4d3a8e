/*
 * Supplies tint functions for the mod's items on the client. When Forge posts the item colour
 * registration event, the single handler pairs RandomItemBox::getItemColor with the ancient box
 * and AncientWeapon::getItemColor with each weapon item listed, so those items are drawn through
 * that function. The class holds no state. It relies on every ModItems entry being registered
 * before the event arrives, because each one is resolved with get() at that point.
 */
package com.calrolix.gearoftheancients.util;

import com.calrolix.gearoftheancients.item.ModItems;
import com.calrolix.gearoftheancients.item.items.AncientWeapon;
import com.calrolix.gearoftheancients.item.items.RandomItemBox;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The bus is MOD because RegisterColorHandlersEvent is posted there rather than on the game bus.
 * value = Dist.CLIENT keeps this class from being subscribed on a dedicated server, which does no
 * rendering.
 */
@Mod.EventBusSubscriber(modid = "gearoftheancients", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ItemColorHandler {
    /**
     * The parameter type alone decides which event this static method receives; the class-level
     * annotation is what registers it, so no instance is ever created.
     */
    @SubscribeEvent
    public static void registerItemColourHandlers(RegisterColorHandlersEvent.Item event) {
        // The box gets its own colour function, separate from the one the weapons share.
        event.register(RandomItemBox::getItemColor, ModItems.ANCIENT_BOX.get());
        // From here to the end, every registration binds the same AncientWeapon::getItemColor
        // function to one item. An item left out of this list is not tinted by it.
        event.register(AncientWeapon::getItemColor, ModItems.ANCIENT_GREAT_AXE.get());
        event.register(AncientWeapon::getItemColor, ModItems.ANCIENT_HALBERD.get());
        event.register(AncientWeapon::getItemColor, ModItems.ANCIENT_SWORD.get());
        event.register(AncientWeapon::getItemColor, ModItems.ANCIENT_SICKLE.get());
        event.register(AncientWeapon::getItemColor, ModItems.ANCIENT_TRIDENT.get());
        event.register(AncientWeapon::getItemColor, ModItems.ARCANE_STAFF.get());
        event.register(AncientWeapon::getItemColor, ModItems.ANCIENT_STAFF.get());
        event.register(AncientWeapon::getItemColor, ModItems.CRYSTAL_AXE.get());
        event.register(AncientWeapon::getItemColor, ModItems.CRYSTAL_BANE.get());
        event.register(AncientWeapon::getItemColor, ModItems.CRYSTAL_CLUB.get());
        event.register(AncientWeapon::getItemColor, ModItems.CRYSTAL_SCYTHE.get());
        event.register(AncientWeapon::getItemColor, ModItems.CRYSTAL_TRIDENT.get());
        event.register(AncientWeapon::getItemColor, ModItems.MIGHTY_BLADE.get());
        event.register(AncientWeapon::getItemColor, ModItems.LIGHTSABER.get());
        event.register(AncientWeapon::getItemColor, ModItems.WINGED_SCYTHE.get());
        event.register(AncientWeapon::getItemColor, ModItems.GLASS_BOTTLE.get());
        event.register(AncientWeapon::getItemColor, ModItems.GLASS_SWORD.get());
        event.register(AncientWeapon::getItemColor, ModItems.RAZORS_EDGE.get());
        event.register(AncientWeapon::getItemColor, ModItems.JAGGED_CRYSTAL_SWORD.get());
        event.register(AncientWeapon::getItemColor, ModItems.CRYSTAL_STAFF.get());
        event.register(AncientWeapon::getItemColor, ModItems.ARCANE_STAFF.get());
        event.register(AncientWeapon::getItemColor, ModItems.NOVA_TRIDENT.get());
        event.register(AncientWeapon::getItemColor, ModItems.MIGHTY_SWORD.get());
        event.register(AncientWeapon::getItemColor, ModItems.CLEAVER.get());
        event.register(AncientWeapon::getItemColor, ModItems.LONG_SWORD.get());
        event.register(AncientWeapon::getItemColor, ModItems.SHORT_SWORD.get());
        event.register(AncientWeapon::getItemColor, ModItems.SPIKED_CUDGEL.get());
        event.register(AncientWeapon::getItemColor, ModItems.SPEAR.get());
        event.register(AncientWeapon::getItemColor, ModItems.SPECTRAL_TRIDENT.get());
        event.register(AncientWeapon::getItemColor, ModItems.HEAVY_SWORD.get());
        event.register(AncientWeapon::getItemColor, ModItems.GREAT_SPEAR.get());
        event.register(AncientWeapon::getItemColor, ModItems.KATANA.get());
        event.register(AncientWeapon::getItemColor, ModItems.WAKIZASHI.get());
        event.register(AncientWeapon::getItemColor, ModItems.DOUBLE_HEADED_AXE.get());
        event.register(AncientWeapon::getItemColor, ModItems.WIDE_BLADE.get());
        event.register(AncientWeapon::getItemColor, ModItems.STEEL_ARROW.get());
        event.register(AncientWeapon::getItemColor, ModItems.PUMMELLER.get());
        event.register(AncientWeapon::getItemColor, ModItems.LAZER_BLADE.get());
        event.register(AncientWeapon::getItemColor, ModItems.SHARD.get());
        event.register(AncientWeapon::getItemColor, ModItems.KNIFE.get());
        event.register(AncientWeapon::getItemColor, ModItems.BLADED_STAFF.get());
        event.register(AncientWeapon::getItemColor, ModItems.JELLY_TRIDENT.get());
        event.register(AncientWeapon::getItemColor, ModItems.CROOK.get());
        event.register(AncientWeapon::getItemColor, ModItems.TRADERS_STAFF.get());
        event.register(AncientWeapon::getItemColor, ModItems.OBSIDIAN_TRIDENT.get());
        event.register(AncientWeapon::getItemColor, ModItems.MORNING_STAR.get());
        // A weapon later added to ModItems needs its own line in this method before its colour
        // function applies to it.
        event.register(AncientWeapon::getItemColor, ModItems.PAN.get());
    }
}
