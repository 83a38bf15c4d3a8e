/*
 * Checks that every translation key the mod builds has an English entry. The first test gathers
 * keys from the creative tab icon, from fixed command and gain keys, from each ability's name and
 * description, and from each mod item's name and tooltip with shift both up and down. It then
 * reports, in sorted order, every key the language lacks. The second test draws generated names
 * for one weapon until its English name appears.
 */
package com.calrolix.gearoftheancients;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.gearoftheancients.ability.Abilities;
import com.calrolix.gearoftheancients.ability.Ability;
import com.calrolix.gearoftheancients.ability.AbilityHelper;
import com.calrolix.gearoftheancients.item.ModItems;
import com.calrolix.gearoftheancients.util.ItemNameHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LangTest {
    /**
     * Walks a component and all its appended parts depth first, adding each translatable key it
     * finds.
     */
    private static void keys(Component component, List<String> into) {
        if (component instanceof MutableComponent m && m.getKey() != null) {
            into.add(m.getKey());
        }
        component.m_7360_().forEach(c -> keys(c, into));
    }

    @Test
    void everyKeyTheCodeBuildsReadsAsEnglish() throws Exception {
        TestGame.start(Dist.DEDICATED_SERVER);
        List<String> built = new ArrayList<>(List.of("block.gearoftheancients.ancient_treasure", "effect.gearoftheancients.berserk_effect"));
        keys(GearoftheAncients.TAB.m_40786_(), built);
        for (String key : List.of("rerollall", "rerollgreen", "rerollblue", "rerollgold", "rerollpurple", "weaponcolorupdate",
                "weaponmaxability", "noslot", "noancientweapon", "rename")) {
            built.add("commands.gearoftheancients." + key);
        }
        for (String key : List.of("levelup", "noLevel", "noslot")) {
            built.add("gains.gearoftheancients." + key);
        }
        ItemStack weapon = TestGame.weapon();
        // Every public static field of Abilities that holds an Ability is included, so a new
        // ability is picked up without changing this list.
        for (var field : Abilities.class.getFields()) {
            if (field.get(null) instanceof Ability ability) {
                keys(AbilityHelper.getAbilityName(weapon, ability, ChatFormatting.GREEN), built);
                built.add(AbilityHelper.getAbilityDisc(ability));
            }
        }
        // Gives the sword an ability before the item loop, so its tooltip builds ability lines.
        weapon.m_41784_().m_128359_("ability1", "crit");
        for (var key : ForgeRegistries.ITEMS.getKeys()) {
            if (key.m_135827_().equals("gearoftheancients")) {
                Item item = ForgeRegistries.ITEMS.getValue(key);
                ItemStack stack = item == ModItems.ANCIENT_SWORD.get() ? weapon : new ItemStack(item);
                List<Component> tooltip = new ArrayList<>(List.of(item.m_41466_()));
                for (boolean shift : new boolean[] {false, true}) {
                    Screen.setShiftDown(shift);
                    // Both passes add to the same list, so the keys from both tooltip views are
                    // checked.
                    item.m_7373_(stack, null, tooltip, () -> false);
                }
                Screen.setShiftDown(false);
                tooltip.forEach(c -> keys(c, built));
            }
        }

        TreeSet<String> missing = new TreeSet<>();
        // The TreeSet sorts the missing keys and drops duplicates, so a failure lists each key
        // once, in order.
        built.stream().filter(key -> !Language.m_128107_().m_6722_(key)).forEach(missing::add);
        assertEquals(new TreeSet<>(), missing);
        // Guards against the gathering finding too few keys, in which case the check above would
        // pass with nothing to check.
        assertTrue(built.size() > 62 + 72 + 13);
    }

    @Test
    void aGeneratedWeaponNameReadsWithTheWeaponsEnglishName() {
        TestGame.start(Dist.DEDICATED_SERVER);
        boolean named = false;
        // Names are random, so up to 2000 draws are tried; every draw must be fully resolved, with
        // no raw item key left in the text.
        for (int i = 0; i < 2000 && !named; i++) {
            String name = Component.m_237115_(ItemNameHandler.getGeneratedName(new ItemStack(ModItems.RAZORS_EDGE.get()))).getString();
            assertFalse(name.contains("item."), name);
            named = name.contains("Razor's Edge");
        }
        assertTrue(named);
    }
}
