// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    protected final Map<Attribute, Double> baseValues = new HashMap<>();
    private float health = 20.0F;
    private boolean baby;

    protected LivingEntity(Level level, float width, float height) {
        super(level, width, height);
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public float m_21223_() { return health; }
    /**
     * Unlike the game, which also caps health at max health, only negatives are clamped.
     */
    public void m_21153_(float health) { this.health = Math.max(0, health); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the game, no armor, effects, invulnerability time or death apply; the amount is
        // just subtracted.
        if (f_19853_.f_46443_) {
            return false;
        }
        m_21153_(health - amount);
        return true;
    }

    /** addEffect: an effect already there is replaced by a stronger one, or by a longer one of the same strength. */
    public boolean m_7292_(MobEffectInstance instance) {
        // Unlike the game, which returns false when the effect is unchanged, this stub always
        // returns true.
        MobEffectInstance old = effects.get(instance.m_19544_());
        if (old == null || instance.m_19564_() > old.m_19564_() || instance.m_19564_() == old.m_19564_() && instance.m_19557_() > old.m_19557_()) {
            effects.put(instance.m_19544_(), instance);
        }
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    /** getAttributeValue: the base value with the modifiers of the equipment in each slot. */
    public double m_21133_(Attribute attribute) {
        // Unlike the game, which applies every MULTIPLY_BASE before any MULTIPLY_TOTAL and clamps
        // ranged attributes, this stub applies them in slot order without clamping.
        double value = baseValues.getOrDefault(attribute, attribute.m_22082_());
        double base = value, total;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            for (AttributeModifier modifier : m_6844_(slot).m_41638_(slot).get(attribute)) {
                if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
                    base += modifier.m_22218_();
                }
            }
        }
        total = base;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            for (AttributeModifier modifier : m_6844_(slot).m_41638_(slot).get(attribute)) {
                if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) {
                    total += base * modifier.m_22218_();
                } else if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                    total *= 1 + modifier.m_22218_();
                }
            }
        }
        return total;
    }

    public void m_147240_(double strength, double x, double z) {
        if (strength > 0) {
            double length = Math.sqrt(x * x + z * z);
            double pushX = length < 1.0E-4 ? 0 : x / length * strength, pushZ = length < 1.0E-4 ? 0 : z / length * strength;
            m_20334_(m_20184_().f_82479_ / 2 - pushX, Math.min(0.4, m_20184_().f_82480_ / 2 + strength), m_20184_().f_82481_ / 2 - pushZ);
        }
    }

    public boolean m_6162_() { return baby; }
    public void m_6863_(boolean baby) { this.baby = baby; }

    public ResourceLocation m_5743_() { return new ResourceLocation("entities/" + typeName()); }
}
