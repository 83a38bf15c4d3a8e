// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42401_ = register("string", new Item(new Item.Properties()));
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties()));
    public static final Item f_42584_ = register("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42587_ = register("gold_nugget", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42749_ = register("iron_nugget", new Item(new Item.Properties()));
    /**
     * The game builds its iron tools as pickaxe and shovel items with attack damage and speed, not
     * as plain digger items.
     */
    public static final Item f_42385_ = register("iron_pickaxe", new DiggerItem(BlockTags.f_144282_, new Item.Properties().m_41499_(250)));
    public static final Item f_42384_ = register("iron_shovel", new DiggerItem(BlockTags.f_144283_, new Item.Properties().m_41499_(250)));

    static {
        for (Block block : new Block[] {Blocks.f_50069_, Blocks.f_50493_, Blocks.f_50033_}) {
            // The game registers block items that place their block; these are plain items.
            Item.f_41373_.put(block, register(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new Item(new Item.Properties())));
        }
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
