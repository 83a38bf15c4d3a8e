/*
 * Defines the mod's creative tab. When Forge constructs the mod, it hands the mod event bus to the
 * item, block, effect and feature registers, then registers a common config built from
 * ConfigHandler.spec.
 */
package com.calrolix.gearoftheancients;

import com.calrolix.gearoftheancients.block.ModBlocks;
import com.calrolix.gearoftheancients.effect.ModEffects;
import com.calrolix.gearoftheancients.features.ModFeatures;
import com.calrolix.gearoftheancients.item.ModItems;
import com.calrolix.gearoftheancients.util.ConfigHandler;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("gearoftheancients")
public class GearoftheAncients {
    /**
     * Every item of the mod is listed in this tab. Its icon is read only when the tab is first
     * drawn, after the items are registered.
     */
    public static final CreativeModeTab TAB = new CreativeModeTab("gearoftheancients") {
        @Override
        public ItemStack m_6976_() {
            // A new stack is built on every call, from whatever the box holder resolves to at that
            // moment.
            return new ItemStack(ModItems.ANCIENT_BOX.get());
        }
    };

    public GearoftheAncients() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each register is attached to the same bus, and all four are attached before the config
        // is registered.
        ModItems.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        ModFeatures.FEATURE.register(modEventBus);

        // COMMON means the same spec is used on both the client and the dedicated server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.spec);
    }
}
