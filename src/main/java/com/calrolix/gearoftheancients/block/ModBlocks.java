/*
 * Queues one lazily built block, "ancient_treasure", in a deferred block register for the
 * "gearoftheancients" namespace.
 */
package com.calrolix.gearoftheancients.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "gearoftheancients");

    /**
     * The supplier runs only at registration, so get() on this RegistryObject works only after
     * that; the properties start from Blocks.f_50087_, and the m_60953_ lambda returns 15 for
     * every input.
     */
    public static final RegistryObject<Block> ANCIENT_TREASURE = BLOCKS.register("ancient_treasure", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50087_).m_60953_(value -> 15)));
}
