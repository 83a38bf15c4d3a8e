/*
 * Turns a sword item into a weapon whose abilities, colors and name are rolled once and kept in
 * the stack's tag. It also passes use, hit and main-hand ticks to AbilityEventHandler. The first
 * tick with a false f_46443_ calls setWeaponAbilitiesAndColor, which writes the abilities, the two
 * color ints and a new name, then sets the "set" flag. The tooltip and getItemColor later read
 * those same tag entries back. The colors are stored as plain ints under the "basecolor" and
 * "overcolor" keys.
 */
package com.calrolix.gearoftheancients.item.items;

import com.calrolix.gearoftheancients.ability.Abilities;
import com.calrolix.gearoftheancients.ability.Ability;
import com.calrolix.gearoftheancients.ability.AbilityEventHandler;
import com.calrolix.gearoftheancients.ability.AbilityHelper;
import com.calrolix.gearoftheancients.util.ConfigHandler;
import com.calrolix.gearoftheancients.util.ItemNameHandler;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.NotNull;

public class AncientWeapon extends SwordItem
{
    /**
     * Built once in the constructor and returned as the same instance for every main-hand query.
     */
    private Multimap<Attribute, AttributeModifier> defaultModifiers;

    private static final String NBT_COLOR_BASE = "basecolor";
    private static final String NBT_COLOR_OVERLAY = "overcolor";
    private static final Random random = new Random();

    /**
     * Every AncientWeapon's range modifier uses this one UUID. The damage and speed modifiers
     * reuse the inherited f_41374_ and f_41375_ instead.
     */
    protected static final UUID BASE_ATTACK_RANGE_UUID = UUID.fromString("b15d14d1-033c-4bc1-a20a-a7e06ae86863");

    public AncientWeapon(Tier tier, int damage, float speed, float weaponRange, Properties properties)
    {
        super(tier, damage, speed, properties);
        // The tier bonus is folded into the stored damage. For example, damage 3 with a tier value
        // of 2.0 gives an attack-damage modifier of 5.0.
        float attackDamage = damage + tier.m_6631_();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // All three modifiers use ADDITION, so each value is added as-is to the holder's
        // attribute.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
        // weaponRange goes onto Forge's attack-range attribute unchanged. For example, 1.5 adds
        // 1.5.
        builder.put(ForgeMod.ATTACK_RANGE.get(), new AttributeModifier(BASE_ATTACK_RANGE_UUID, "Weapon modifier", weaponRange, AttributeModifier.Operation.ADDITION));
        defaultModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Only MAINHAND gets the damage, speed and range modifiers. Every other slot falls back to
        // the parent's modifiers.
        return slot == EquipmentSlot.MAINHAND ? defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> componentList, @NotNull TooltipFlag p_77624_4_) {
        CompoundTag tag = itemStack.m_41784_();
        // Each ability key may be missing or unmatched. Any ability that comes back null is
        // skipped below, so the tooltip shows zero to four ability lines.
        Ability ability1 = Abilities.matchAbilityToString(tag.m_128461_("ability1"));
        Ability ability2 = Abilities.matchAbilityToString(tag.m_128461_("ability2"));
        Ability ability3 = Abilities.matchAbilityToString(tag.m_128461_("ability3"));
        Ability ability4 = Abilities.matchAbilityToString(tag.m_128461_("ability4"));

        // The type line appears only in the collapsed view, and only once the weapon has been
        // rolled.
        if (!Screen.m_96638_() && tag.m_128471_("set")) { componentList.add(Component.m_237115_("tips.gearoftheancients.type").m_7220_(Component.m_237115_(itemStack.m_41720_().m_5524_()).m_130940_(ChatFormatting.GRAY))); }
        // Slots 1 to 4 are colored green, blue, gold and light purple. The collapsed view
        // (m_96638_() false) shows each ability's name, and the expanded view shows its
        // description.
        if (ability1 != null) {
            if (!Screen.m_96638_()) { componentList.add(AbilityHelper.getAbilityName(itemStack, ability1, ChatFormatting.GREEN)); }
            else { componentList.add(Component.m_237115_(AbilityHelper.getAbilityDisc(ability1)).m_130940_(ChatFormatting.GREEN)); }
        }
        if (ability2 != null) {
            if (!Screen.m_96638_()) { componentList.add(AbilityHelper.getAbilityName(itemStack, ability2, ChatFormatting.BLUE)); }
            else { componentList.add(Component.m_237115_(AbilityHelper.getAbilityDisc(ability2)).m_130940_(ChatFormatting.BLUE)); }
        }
        if (ability3 != null) {
            if (!Screen.m_96638_()) { componentList.add(AbilityHelper.getAbilityName(itemStack, ability3, ChatFormatting.GOLD)); }
            else { componentList.add(Component.m_237115_(AbilityHelper.getAbilityDisc(ability3)).m_130940_(ChatFormatting.GOLD)); }
        }
        if (ability4 != null) {
            if (!Screen.m_96638_()) { componentList.add(AbilityHelper.getAbilityName(itemStack, ability4, ChatFormatting.LIGHT_PURPLE)); }
            else { componentList.add(Component.m_237115_(AbilityHelper.getAbilityDisc(ability4)).m_130940_(ChatFormatting.LIGHT_PURPLE)); }
        }
        // The hint line appears only in the collapsed view, after the ability lines.
        if (!Screen.m_96638_()) { componentList.add(Component.m_237115_("tips.gearoftheancients.holdshift").m_130940_(ChatFormatting.GRAY)); }

        super.m_7373_(itemStack, level, componentList, p_77624_4_);
    }

    @Override
    public void m_6883_(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
        // Rolling happens only when f_46443_ is false. The "set" check inside stops it repeating
        // on later ticks.
        if (!level.f_46443_) {
            CompoundTag tag = itemStack.m_41784_();
            setWeaponAbilitiesAndColor(tag, itemStack);
        }
        if (entity instanceof Player player && itemStack == player.m_21205_()) {
            // Only the main-hand stack ticks its abilities, once per tick however many weapons are
            // carried. Non-player holders get no ability ticks.
            AbilityEventHandler.inventoryTicks(player.m_21205_(), level, entity, slot, selected);
        }
        super.m_6883_(itemStack, level, entity, slot, selected);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        AbilityEventHandler.use(level, player, hand);
        return super.m_7203_(level, player, hand);
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity attacker, LivingEntity target) {
        AbilityEventHandler.attack(itemStack, attacker, target);
        return super.m_7579_(itemStack, attacker, target);
    }

    public void setWeaponAbilitiesAndColor(CompoundTag tag, ItemStack itemStack) {
            // The flag is written after the abilities, the color and the rename. Clearing "set"
            // makes the next qualifying tick reroll all three.
            if (!tag.m_128471_("set")) {
                AbilityHelper.setRandomAbilities(itemStack);
                setGearColor(itemStack);
                ItemNameHandler.renameItemStack(itemStack);
                tag.m_128379_("set", true);
            }
    }

    public void randomizeWeaponDamage() {
    }

    public static int getBaseColor(ItemStack stack) {
        return stack.m_41784_().m_128451_(NBT_COLOR_BASE);
    }
    public static int getOverlayColor(ItemStack stack) {
        return stack.m_41784_().m_128451_(NBT_COLOR_OVERLAY);
    }

    public static void setGearColor(ItemStack stack) {
        // Each color is drawn on its own from 0 up to 0xa06540, exclusive of the top value.
        stack.m_41784_().m_128405_(NBT_COLOR_BASE, random.nextInt(0xa06540));
        stack.m_41784_().m_128405_(NBT_COLOR_OVERLAY, random.nextInt(0xa06540));
    }

    /**
     * Tint layer 0 reads the base color, and any other index (1, 2, …) reads the overlay.
     */
    public static int getItemColor(ItemStack stack, int tintIndex) {
        if (tintIndex == 0) return getBaseColor(stack);
        else return getOverlayColor(stack);
    }

    /**
     * Whether the item is fire-resistant comes from the config value on every call, not a value
     * fixed at registration.
     */
    @Override
    public boolean m_41475_() { return ConfigHandler.SETTINGS.fireproof.get(); }
}
