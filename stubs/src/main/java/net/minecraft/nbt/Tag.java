// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.nbt;

public interface Tag {
    /** copy */
    Tag m_6426_();
}
