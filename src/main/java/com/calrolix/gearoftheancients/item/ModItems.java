/*
 * Declares the mod's items as Forge DeferredRegister entries under the gearoftheancients
 * namespace. Each entry is built by a supplier that Forge runs during item registration, not when
 * this class loads. Every public constant is a RegistryObject handle, and other code reads the
 * real Item through get(). That works only after ITEMS has been attached to the mod event bus and
 * the item registry has been filled. The entries form a few helper items, four colour groups keyed
 * ability1 to ability4, one randomizer keyed abilityALL, and a long run of AncientWeapon variants
 * that all share the ANCIENT_SWORD tier.
 */
package com.calrolix.gearoftheancients.item;

import com.calrolix.gearoftheancients.GearoftheAncients;
import com.calrolix.gearoftheancients.item.enums.ModItemTier;
import com.calrolix.gearoftheancients.item.items.AncientWeapon;
import com.calrolix.gearoftheancients.item.items.IncreaseAbilityItem;
import com.calrolix.gearoftheancients.item.items.NameGenItem;
import com.calrolix.gearoftheancients.item.items.RandomAbilityItem;
import com.calrolix.gearoftheancients.item.items.RandomColorItem;
import com.calrolix.gearoftheancients.item.items.RandomItemBox;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static fields and no methods, so the first reference to any of them runs every
 * register call below in declaration order. That order is also the order in which ITEMS hands its
 * entries to the registry.
 */
public class ModItems {
    /**
     * Must stay above every register call: static initializers run top to bottom, so a field
     * declared earlier would see ITEMS as null and fail class initialization. The string here
     * prefixes each registry name, so name_gen_item becomes gearoftheancients:name_gen_item. Each
     * name given to register must be unique within ITEMS, since DeferredRegister throws on a
     * repeat, and must use only lowercase resource-location characters.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "gearoftheancients");

    /**
     * The lambda keeps construction lazy: new Item.Properties() and GearoftheAncients.TAB are
     * evaluated only when the registry asks for the item, so TAB has to be usable by then. This
     * item passes 1 to m_41487_, where the other non-weapon items below pass 64.
     */
    public static final RegistryObject<Item> NAME_GEN_ITEM= ITEMS.register("name_gen_item", () -> new NameGenItem(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(1)));
    /**
     * RandomItemBox here and RandomColorItem on the next line receive nothing but their
     * properties, so whatever they do is decided inside those classes, not by arguments from this
     * registry.
     */
    public static final RegistryObject<Item> ANCIENT_BOX = ITEMS.register("ancient_box", () -> new RandomItemBox(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64)));
    public static final RegistryObject<Item> ANCIENT_DYE = ITEMS.register("ancient_dye", () -> new RandomColorItem(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64)));
    // Specific Abilities
    public static final RegistryObject<Item> ANCIENT_GREEN_RANDOMIZER = ITEMS.register("ancient_green_randomizer", () -> new RandomAbilityItem(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64), "ability1"));
    /**
     * The green randomizer above and this ability item are linked only by the shared string
     * ability1. Changing the key on one without the other leaves them pointing at different keys.
     */
    public static final RegistryObject<Item> ANCIENT_GREEN_ABILITY = ITEMS.register("ancient_green_ability", () -> new IncreaseAbilityItem(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64), "ability1"));
    /**
     * Fragments are plain Item instances with no key and no overridden behaviour, so nothing in
     * this class ties a fragment to its colour except its registry name.
     */
    public static final RegistryObject<Item> ANCIENT_GREEN_ABILITY_FRAGMENT = ITEMS.register("ancient_green_ability_fragment", () -> new Item(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64)));

    /**
     * Blue repeats the green layout with ability2, and gold and purple follow with ability3 and
     * ability4. A new group needs the next unused key on both its randomizer and its ability item,
     * plus three registry names not used anywhere else in ITEMS.
     */
    public static final RegistryObject<Item> ANCIENT_BLUE_RANDOMIZER = ITEMS.register("ancient_blue_randomizer", () -> new RandomAbilityItem(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64), "ability2"));
    public static final RegistryObject<Item> ANCIENT_BLUE_ABILITY = ITEMS.register("ancient_blue_ability", () -> new IncreaseAbilityItem(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64), "ability2"));
    public static final RegistryObject<Item> ANCIENT_BLUE_ABILITY_FRAGMENT = ITEMS.register("ancient_blue_ability_fragment", () -> new Item(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64)));

    public static final RegistryObject<Item> ANCIENT_GOLD_RANDOMIZER = ITEMS.register("ancient_gold_randomizer", () -> new RandomAbilityItem(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64), "ability3"));
    public static final RegistryObject<Item> ANCIENT_GOLD_ABILITY = ITEMS.register("ancient_gold_ability", () -> new IncreaseAbilityItem(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64), "ability3"));
    public static final RegistryObject<Item> ANCIENT_GOLD_ABILITY_FRAGMENT = ITEMS.register("ancient_gold_ability_fragment", () -> new Item(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64)));

    public static final RegistryObject<Item> ANCIENT_PURPLE_RANDOMIZER = ITEMS.register("ancient_purple_randomizer", () -> new RandomAbilityItem(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64), "ability4"));
    public static final RegistryObject<Item> ANCIENT_PURPLE_ABILITY = ITEMS.register("ancient_purple_ability", () -> new IncreaseAbilityItem(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64), "ability4"));
    /**
     * After the purple group, the single multi randomizer passes abilityALL instead of a numbered
     * key and has no matching ability item or fragment.
     */
    public static final RegistryObject<Item> ANCIENT_PURPLE_ABILITY_FRAGMENT = ITEMS.register("ancient_purple_ability_fragment", () -> new Item(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64)));

    // Multis
    public static final RegistryObject<Item> ANCIENT_RANDOMIZER = ITEMS.register("ancient_randomizer", () -> new RandomAbilityItem(new Item.Properties().m_41491_(GearoftheAncients.TAB).m_41487_(64), "abilityALL"));

    /**
     * From here on every entry is an AncientWeapon built on ModItemTier.ANCIENT_SWORD, and entries
     * differ only in the int and the two floats. None of these properties calls m_41487_, so they
     * keep whatever default Item.Properties or AncientWeapon sets, unlike the helper items above.
     */
    public static final RegistryObject<Item> ANCIENT_GREAT_AXE = ITEMS.register("ancient_great_axe", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 9, -2.0f, 1f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> ANCIENT_HALBERD = ITEMS.register("ancient_halberd", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 10, -2.0f, 1.2f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> ANCIENT_SICKLE = ITEMS.register("ancient_sickle", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 6, -3.0f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> ANCIENT_STAFF = ITEMS.register("ancient_staff", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 8, -2.5f, 0.8f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    /**
     * Identical arguments still give distinct items: this sword, CRYSTAL_BANE and HEAVY_SWORD all
     * pass 8, -2.5f and 0f, and are told apart only by their registry names.
     */
    public static final RegistryObject<Item> ANCIENT_SWORD = ITEMS.register("ancient_sword", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 8, -2.5f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> ANCIENT_TRIDENT = ITEMS.register("ancient_trident", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 9, -2.5f, 1.5f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> ARCANE_STAFF = ITEMS.register("arcane_staff", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 10, -2.5f, 0.8f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    /**
     * Matches ANCIENT_STAFF exactly with 8, -2.5f and 0.8f, so giving it different stats means
     * editing only this entry.
     */
    public static final RegistryObject<Item> BLADED_STAFF = ITEMS.register("bladed_staff", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 8, -2.5f, 0.8f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> CRYSTAL_AXE = ITEMS.register("crystal_axe", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 11, -2f, .5f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> CRYSTAL_BANE = ITEMS.register("crystal_bane", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 8, -2.5f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> CRYSTAL_CLUB = ITEMS.register("crystal_club", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 8, -2.5f, 0.5f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> CRYSTAL_SCYTHE = ITEMS.register("crystal_scythe", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 10, -2f, 2f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> CRYSTAL_STAFF = ITEMS.register("crystal_staff", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 9, -2.5f, 0.8f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> CRYSTAL_TRIDENT = ITEMS.register("crystal_trident", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 9, -2.5f, 1.5f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> DOUBLE_HEADED_AXE = ITEMS.register("double_headed_axe", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 11, -2f, 1f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    /**
     * The first float here, -1.2f, is the negative value nearest zero in the list, while most
     * weapons sit between -3.0f and -2.0f.
     */
    public static final RegistryObject<Item> JAGGED_CRYSTAL_SWORD = ITEMS.register("jagged_crystal_sword", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 9, -1.2f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> LIGHTSABER = ITEMS.register("lightsaber", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 10, -3.0f, 0.2f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> LAZER_BLADE = ITEMS.register("lazer_blade", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 10, -3.0f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    /**
     * Positive first floats start here: the entries through NOVA_TRIDENT, and SPEAR further down,
     * pass values from 0.5f to 1.8f instead of a negative number. The int 12 here is the largest
     * in the list.
     */
    public static final RegistryObject<Item> MIGHTY_BLADE = ITEMS.register("mighty_blade", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 12, 1.6f, 0.6f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> MIGHTY_SWORD = ITEMS.register("mighty_sword", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 9, 1.5f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> WINGED_SCYTHE = ITEMS.register("winged_scythe", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 10, 1.6f, 2f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    /**
     * The name glass_bottle lives in the gearoftheancients namespace, so this weapon does not
     * clash with the vanilla minecraft:glass_bottle item.
     */
    public static final RegistryObject<Item> GLASS_BOTTLE = ITEMS.register("glass_bottle", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 5, 0.5f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> GLASS_SWORD = ITEMS.register("glass_sword", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 6, 0.5f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> RAZORS_EDGE = ITEMS.register("razors_edge", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 8, 1.5f, 0.6f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> NOVA_TRIDENT = ITEMS.register("nova_trident", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 9, 1.8f, 1.5f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> KNIFE = ITEMS.register("knife", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 4, -3.0f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> CLEAVER = ITEMS.register("cleaver", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 5, -3.0f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> PAN = ITEMS.register("pan", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 5, -2.5f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> LONG_SWORD = ITEMS.register("long_sword", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 8, -2.1f, 1f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> SHORT_SWORD = ITEMS.register("short_sword", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 10, -2.8f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> SPIKED_CUDGEL = ITEMS.register("spiked_cudgel", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 4, -2.5f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    /**
     * SPEAR takes a positive first float, 1.4f, while GREAT_SPEAR on the next line takes -2.6f,
     * and both share the second float 1.8f.
     */
    public static final RegistryObject<Item> SPEAR = ITEMS.register("spear", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 9, 1.4f, 1.8f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> GREAT_SPEAR = ITEMS.register("great_spear", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 10, -2.6f, 1.8f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> SPECTRAL_TRIDENT = ITEMS.register("spectral_trident", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 11, -2.4f, 1.6f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    /**
     * JELLY_TRIDENT shares its floats (-2.4f, 1.6f) with SPECTRAL_TRIDENT and OBSIDIAN_TRIDENT.
     * Its int of 3 is the smallest in the list, against 11 for the other two.
     */
    public static final RegistryObject<Item> JELLY_TRIDENT = ITEMS.register("jelly_trident", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 3, -2.4f, 1.6f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> HEAVY_SWORD = ITEMS.register("heavy_sword", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 8, -2.5f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> KATANA = ITEMS.register("katana", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 10, -2.8f, 0.7f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> WAKIZASHI = ITEMS.register("wakizashi", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 8, -2.8f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> WIDE_BLADE = ITEMS.register("wide_blade", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 7, -2.8f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    /**
     * STEEL_ARROW is registered as an AncientWeapon like its neighbours, not as any arrow type, so
     * it goes through the same constructor as the swords.
     */
    public static final RegistryObject<Item> STEEL_ARROW = ITEMS.register("steel_arrow", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 8, -3.0f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> PUMMELLER = ITEMS.register("pummeller", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 10, -2.4f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> SHARD = ITEMS.register("shard", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 6, -3.0f, 0f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> CROOK = ITEMS.register("crook", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 5, -2f, 1.4f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> TRADERS_STAFF = ITEMS.register("traders_staff", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 10, -3f, 1.4f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    public static final RegistryObject<Item> OBSIDIAN_TRIDENT = ITEMS.register("obsidian_trident", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 11, -2.4f, 1.6f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));
    /**
     * New weapons can be appended after this one. ITEMS picks up any register call in this class
     * with no further wiring, as long as the name is unique and the field sits below ITEMS.
     */
    public static final RegistryObject<Item> MORNING_STAR = ITEMS.register("morning_star", () -> new AncientWeapon(ModItemTier.ANCIENT_SWORD, 9, -2.8f, 1.2f, new Item.Properties().m_41491_(GearoftheAncients.TAB)));

}
