// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    /** isEmptyBlock: air */
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    int m_141937_();
}
