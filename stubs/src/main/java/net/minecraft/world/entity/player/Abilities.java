// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild, which creative mode sets */
    public boolean f_35937_;
}
