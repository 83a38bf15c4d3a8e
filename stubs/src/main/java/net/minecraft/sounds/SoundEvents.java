// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11749_ = register("block.chest.open");
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    public static final SoundEvent f_11874_ = register("entity.blaze.shoot");
    public static final SoundEvent f_11913_ = register("entity.player.attack.crit");
    public static final SoundEvent f_11953_ = register("entity.chorus_fruit.teleport");
    public static final SoundEvent f_12275_ = register("entity.item.pickup");
    public static final SoundEvent f_12435_ = register("block.wool.break");
    public static final SoundEvent f_12436_ = register("block.enchantment_table.use");

    /**
     * Only builds the event; the game's also adds it to the sound event registry.
     */
    private static SoundEvent register(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
