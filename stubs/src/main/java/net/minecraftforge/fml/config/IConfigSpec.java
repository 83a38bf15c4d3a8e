// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraftforge.fml.config;

/** A config that Forge loads once the mod has registered it. */
public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** What Forge does when it loads the config. */
    void load();
}
