/*
 * Supplies one fixed tier for the mod's weapons. Each overridden Tier getter returns one
 * constructor argument unchanged, and the repair ingredient is built from its supplier when it is
 * asked for.
 */
package com.calrolix.gearoftheancients.item.enums;

import java.util.function.Supplier;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The tier every ancient weapon is built on. A weapon's own damage int is added to the damage
 * bonus here.
 */
public enum ModItemTier implements Tier {
    /**
     * Arguments in order: 2000 uses, speed 9.0, damage bonus 4.0, level 4, enchantment value 15,
     * and a supplier of the repair ingredient.
     */
    ANCIENT_SWORD(2000, 9.0F, 4.0F, 4, 15, () -> Ingredient.m_43929_(Items.f_42616_));

    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int level;
    private final int enchantmentValue;
    private final Supplier<Ingredient> repairIngredient;

    ModItemTier(int uses, float speed, float attackDamageBonus, int level, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.level = level;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public float m_6631_() {
        return attackDamageBonus;
    }

    @Override
    public int m_6604_() {
        return level;
    }

    @Override
    public int m_6601_() {
        return enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        // The supplier runs on each call rather than when the enum is initialised, so the item
        // constant is only read once a repair ingredient is requested.
        return repairIngredient.get();
    }
}
