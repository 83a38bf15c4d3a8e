// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.core.particles;

public class ParticleTypes {
    /** ENTITY_EFFECT */
    public static final SimpleParticleType f_123799_ = new SimpleParticleType();
    /** HAPPY_VILLAGER */
    public static final SimpleParticleType f_123748_ = new SimpleParticleType();
}
