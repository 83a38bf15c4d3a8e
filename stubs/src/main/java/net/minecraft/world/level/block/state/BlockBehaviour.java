// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        boolean air;
        boolean hasCollision = true;
        float destroyTime;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        /** A solid full block that takes no time to break, for the stand-in's own blocks to adjust. */
        public static Properties of() { return new Properties(); }

        /** copy */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.air = block.properties.air;
            copy.hasCollision = block.properties.hasCollision;
            copy.destroyTime = block.properties.destroyTime;
            copy.lightEmission = block.properties.lightEmission;
            return copy;
        }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        /** noCollission */
        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }

        /** strength */
        public Properties m_60978_(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }

        /** air */
        public Properties air() {
            air = true;
            return m_60910_();
        }
    }
}
