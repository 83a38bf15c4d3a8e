// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    /** A null item gives an empty stack. */
    public ItemStack(@Nullable ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }
    public int m_41741_() { return m_41720_().m_41459_(); }

    @Nullable
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /**
     * The game's copy hands back the shared empty stack when this one is empty; this stub always
     * builds a new one.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.tag, b.tag);
    }

    /**
     * The game stores the full serialised component and removes the Name entry when given null;
     * this stub keeps only a translation key or plain text and writes an empty JSON object for
     * null.
     */
    public ItemStack m_41714_(@Nullable Component name) {
        JsonObject json = new JsonObject();
        if (name instanceof MutableComponent m && m.getKey() != null) {
            json.addProperty("translate", m.getKey());
        } else if (name != null) {
            json.addProperty("text", name.getString());
        }
        CompoundTag display = m_41784_().m_128469_("display");
        display.m_128359_("Name", json.toString());
        tag.m_128365_("display", display);
        return this;
    }

    public Component m_41786_() {
        String name = tag == null ? "" : tag.m_128469_("display").m_128461_("Name");
        if (name.isEmpty()) {
            return m_41720_().m_7626_(this);
        }
        // The game falls back to the item's name and drops the Name entry when it can't parse it;
        // here an unparsable name throws.
        JsonObject json = JsonParser.parseString(name).getAsJsonObject();
        return json.has("translate") ? Component.m_237115_(json.get("translate").getAsString()) : Component.m_237113_(json.get("text").getAsString());
    }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public int m_41776_() { return m_41720_().m_41462_(); }
    /**
     * The game also treats a stack tagged Unbreakable as not damageable; this stub ignores that
     * tag.
     */
    public boolean m_41763_() { return !m_41619_() && m_41776_() > 0; }

    /** Spends durability; true when the stack breaks. */
    public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
        if (!m_41763_()) {
            return false;
        }
        int damage = m_41773_() + amount;
        m_41721_(damage);
        return damage >= m_41776_();
    }

    public boolean m_41735_(BlockState state) { return m_41720_().m_8096_(state); }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) { return m_41720_().m_7167_(slot); }

    /** getEnchantmentTags */
    public ListTag m_41785_() { return tag != null && tag.m_128423_("Enchantments") instanceof ListTag list ? list : new ListTag(); }

    /** enchant */
    public void m_41663_(Enchantment enchantment, int level) {
        ListTag list = m_41785_();
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", enchantment.id().toString());
        entry.m_128405_("lvl", level);
        list.add(entry);
        m_41784_().m_128365_("Enchantments", list);
    }

    /** Forge: the id, count and tag. */
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // The game writes Count as a byte; here it is an int.
        nbt.m_128405_("Count", count);
        if (tag != null) {
            nbt.m_128365_("tag", tag.m_6426_());
        }
        return nbt;
    }

    /** of: the id is looked up in the item registry; an unknown id gives an empty stack. */
    public static ItemStack m_41712_(CompoundTag nbt) {
        Item item = nbt.m_128441_("id") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id"))) : null;
        ItemStack stack = new ItemStack(item, nbt.m_128451_("Count"));
        if (nbt.m_128441_("tag")) {
            stack.tag = nbt.m_128469_("tag").m_6426_();
        }
        return stack;
    }

    @Override
    public String toString() { return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_()); }
}
