/*
 * Places the mod's treasure feature directly into test levels and checks where the treasure block
 * ends up. Each test sets the few blocks it needs, calls the feature from an origin above them,
 * and reads the block states around the expected spot.
 */
package com.calrolix.gearoftheancients;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.gearoftheancients.block.ModBlocks;
import com.calrolix.gearoftheancients.features.ModFeatures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FeatureTest {
    @BeforeAll
    static void start() {
        TestGame.start(Dist.DEDICATED_SERVER);
    }

    /**
     * Runs the feature with the empty configuration and returns whether it placed anything.
     */
    private static boolean place(ServerLevel level, BlockPos origin) {
        return ModFeatures.ANCIENT_TREASURE_FEATURE.get().m_142674_(new FeaturePlaceContext<>(level, origin, NoneFeatureConfiguration.f_67816_));
    }

    @Test
    void theTreasureGoesOnTheSupportAboveTheBottomMargin() {
        ServerLevel level = TestGame.level();
        // A single support block one above the level's bottom; starting at y -40, the feature must
        // descend to it and put the treasure on top, at -62.
        level.m_46597_(new BlockPos(3, -63, 7), Blocks.f_50752_.m_49966_());

        assertTrue(place(level, new BlockPos(3, -40, 7)));

        assertSame(ModBlocks.ANCIENT_TREASURE.get(), level.m_8055_(new BlockPos(3, -62, 7)).m_60734_());
        assertEquals(15, level.m_8055_(new BlockPos(3, -62, 7)).m_60791_());
        // The space above the treasure stays air.
        assertTrue(level.m_46859_(new BlockPos(3, -61, 7)));
    }

    @Test
    void theTreasureGoesOnTheGroundTheDescentReachesAndNotIntoBuriedGround() {
        ServerLevel level = TestGame.level();
        level.m_46597_(new BlockPos(0, 10, 0), Blocks.f_50069_.m_49966_());
        level.m_46597_(new BlockPos(2, 10, 2), Blocks.f_50069_.m_49966_());
        level.m_46597_(new BlockPos(2, 9, 2), Blocks.f_50069_.m_49966_());

        assertTrue(place(level, new BlockPos(0, 20, 0)));
        // An origin inside buried stone, with stone at 9 and 10 in that column, places nothing and
        // returns false.
        assertFalse(place(level, new BlockPos(2, 9, 2)));

        assertSame(ModBlocks.ANCIENT_TREASURE.get(), level.m_8055_(new BlockPos(0, 11, 0)).m_60734_());
        assertSame(Blocks.f_50069_, level.m_8055_(new BlockPos(0, 10, 0)).m_60734_());
        // The descent stops at the first ground below the origin and does not carry on down to the
        // bottom at -62.
        assertTrue(level.m_46859_(new BlockPos(0, 12, 0)) && level.m_46859_(new BlockPos(0, -62, 0)));
        // The failed placement left the air above the buried stone untouched.
        assertTrue(level.m_46859_(new BlockPos(2, 11, 2)));
    }
}
