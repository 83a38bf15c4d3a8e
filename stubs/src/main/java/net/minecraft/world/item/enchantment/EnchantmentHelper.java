// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** getEnchantmentLevel: the highest level on the entity's equipment. */
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        int level = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            level = Math.max(level, getTagEnchantmentLevel(enchantment, entity.m_6844_(slot)));
        }
        return level;
    }

    /** Forge: the level stored in the stack's tag. */
    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        for (int i = 0; i < stack.m_41785_().size(); i++) {
            CompoundTag entry = stack.m_41785_().m_128728_(i);
            if (entry.m_128461_("id").equals(enchantment.id().toString())) {
                return entry.m_128451_("lvl");
            }
        }
        return 0;
    }
}
