// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
}
