/*
 * World-generation feature that places the ModBlocks treasure block. It starts at the context's
 * position, shifts it once with m_7494_, then steps downward while the position below passes
 * m_46859_ and stays above the bottom margin. If the final position fails the IS_AIR test, nothing
 * is placed and the method returns false. Otherwise the treasure is set there when canSupport
 * finds the block beneath able to hold it from above.
 */
package com.calrolix.gearoftheancients.features;

import com.calrolix.gearoftheancients.block.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SupportType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.predicate.BlockStatePredicate;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class AncientTreasureFeature extends Feature<NoneFeatureConfiguration> {
    private static final BlockStatePredicate IS_AIR = BlockStatePredicate.m_61287_(Blocks.f_50016_);
    /**
     * This is resolved in the constructor, so ModBlocks.ANCIENT_TREASURE must already be
     * registered when this feature is created.
     */
    private final BlockState TREASURE_BLOCK = ModBlocks.ANCIENT_TREASURE.get().m_49966_();

    public AncientTreasureFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel worldgenlevel = context.m_159774_();
        BlockPos blockpos = context.m_159777_();
        // Move down through empty blocks until the block below is solid or the bottom margin is
        // reached
        blockpos = blockpos.m_7494_();
        // The descent halts once m_123342_ is no longer more than 2 above m_141937_; with
        // m_141937_ at -64, the loop never steps below -62.
        while (worldgenlevel.m_46859_(blockpos.m_7495_()) && blockpos.m_123342_() > worldgenlevel.m_141937_() + 2)
            blockpos = blockpos.m_7495_();
        // Nothing is placed if the descent ends on a non-air block. This happens when it starts
        // inside solid ground.
        if (!IS_AIR.test(worldgenlevel.m_8055_(blockpos)))
            return false;

        for(int i = -64; i <= 300; ++i) {
            if (worldgenlevel.m_46859_(blockpos) && canSupport(worldgenlevel, blockpos.m_7495_(), Direction.UP)) {
                worldgenlevel.m_7731_(blockpos, this.TREASURE_BLOCK, 2);
            }
        }
        // Returns true whenever the IS_AIR check passed, whether or not the support check let a
        // block be placed.
        return true;
    }

    private static boolean canSupport(LevelReader levelReader, BlockPos pos, Direction direction) {
        BlockState blockstate = levelReader.m_8055_(pos);
        // The only caller passes Direction.UP, so a block in the f_13056_ tag is always rejected
        // even when m_60659_ reports FULL support.
        return (direction != Direction.UP || !blockstate.m_204336_(BlockTags.f_13056_)) && blockstate.m_60659_(levelReader, pos, direction, SupportType.FULL);
    }
}
