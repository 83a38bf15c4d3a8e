// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.level.block;

public class SeagrassBlock extends Block {
    public SeagrassBlock(Properties properties) {
        super(properties);
    }
}
