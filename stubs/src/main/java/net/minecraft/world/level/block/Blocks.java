// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.of().air()));
    public static final Block f_50069_ = register("stone", new Block(Properties.of().m_60978_(1.5F)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.of().m_60978_(0.5F)));
    public static final Block f_50752_ = register("bedrock", new Block(Properties.of().m_60978_(-1.0F)));
    public static final Block f_50087_ = register("chest", new Block(Properties.of().m_60978_(2.5F)));
    public static final Block f_50033_ = register("cobweb", new WebBlock(Properties.of().m_60910_().m_60978_(4.0F)));
    public static final Block f_50034_ = register("grass", new TallGrassBlock(Properties.of().m_60910_()));
    public static final Block f_50037_ = register("seagrass", new SeagrassBlock(Properties.of().m_60910_()));

    static {
        // Each of these tags holds just one block here, while the game fills block tags from data
        // packs.
        BlockTags.f_144282_.bind(f_50069_);
        BlockTags.f_144283_.bind(f_50493_);
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
