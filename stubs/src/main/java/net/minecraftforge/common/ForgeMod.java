// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final RegistryObject<Attribute> ATTACK_RANGE = RegistryObject.create(new ResourceLocation("forge", "attack_range"), ForgeRegistries.ATTRIBUTES);

    static {
        ForgeRegistries.ATTRIBUTES.register(ATTACK_RANGE.getId(), new Attribute("forge.attack_range", 0.0D));
    }
}
