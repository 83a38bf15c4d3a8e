// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SupportType;

/** The one state of a block: the stand-in's blocks have no state properties. */
public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block block) { return this.block == block; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }
    public boolean m_60795_() { return block.properties.air; }
    public int m_60791_() { return block.properties.lightEmission.applyAsInt(this); }
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.properties.destroyTime; }

    /** isFaceSturdy: the stand-in's colliding blocks are full cubes, sturdy on every face. */
    public boolean m_60659_(BlockGetter level, BlockPos pos, Direction direction, SupportType type) { return block.properties.hasCollision; }

    public boolean m_60838_(BlockGetter level, BlockPos pos) { return block.properties.hasCollision; }

    @Override
    public String toString() { return "Block{" + block + "}"; }
}
