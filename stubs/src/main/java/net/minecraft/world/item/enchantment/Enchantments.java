// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    /** FIRE_ASPECT */
    public static final Enchantment f_44981_ = new Enchantment(new ResourceLocation("fire_aspect"));
    /** MOB_LOOTING */
    public static final Enchantment f_44982_ = new Enchantment(new ResourceLocation("looting"));
}
