/*
 * Declares the deferred feature register for the "gearoftheancients" namespace and queues
 * AncientTreasureFeature under "ancient_treasure".
 */
package com.calrolix.gearoftheancients.features;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURE = DeferredRegister.create(ForgeRegistries.FEATURES, "gearoftheancients");

    /**
     * Reusing the block's path is allowed because features live in a separate registry; the
     * supplier delays construction, which the feature's constructor needs because it reads the
     * registered block.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> ANCIENT_TREASURE_FEATURE = FEATURE.register("ancient_treasure", () -> new AncientTreasureFeature(NoneFeatureConfiguration.f_67815_));
}
