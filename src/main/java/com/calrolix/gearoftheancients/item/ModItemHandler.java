/*
 * Supplies the mod's loot. It rolls a random ancient item or randomizer, gives mobs chances to
 * drop a coloured box or ability fragments, and spawns any resulting stack as an item entity. Drop
 * chances come from ConfigHandler.SETTINGS values scaled by 0.0001, plus 0.01 per looting level.
 * getRandomizer reuses the fragment chances without looting, and every drop goes through
 * dropItemStack.
 */
package com.calrolix.gearoftheancients.item;

import com.calrolix.gearoftheancients.item.items.RandomItemBox;
import com.calrolix.gearoftheancients.util.ConfigHandler;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ModItemHandler {

    /**
     * Calls get() on each registry object when the class initialises, so the items must already be
     * registered before this class is first used. The list is immutable and holds 46 entries.
     */
    public static final List<Item> ALL_WEAPONS = List.of(
            ModItems.ANCIENT_GREAT_AXE.get(),
            ModItems.ANCIENT_HALBERD.get(),
            ModItems.ANCIENT_SWORD.get(),
            ModItems.ANCIENT_SICKLE.get(),
            ModItems.ANCIENT_TRIDENT.get(),
            ModItems.ARCANE_STAFF.get(),
            ModItems.CRYSTAL_AXE.get(),
            ModItems.CRYSTAL_BANE.get(),
            ModItems.CRYSTAL_CLUB.get(),
            ModItems.CRYSTAL_SCYTHE.get(),
            ModItems.MIGHTY_BLADE.get(),
            ModItems.LIGHTSABER.get(),
            ModItems.WINGED_SCYTHE.get(),
            ModItems.GLASS_BOTTLE.get(),
            ModItems.RAZORS_EDGE.get(),
            ModItems.CRYSTAL_TRIDENT.get(),
            ModItems.GLASS_SWORD.get(),
            ModItems.JAGGED_CRYSTAL_SWORD.get(),
            ModItems.CRYSTAL_STAFF.get(),
            ModItems.NOVA_TRIDENT.get(),
            ModItems.MIGHTY_SWORD.get(),
            ModItems.ANCIENT_STAFF.get(),
            ModItems.LONG_SWORD.get(),
            ModItems.SHORT_SWORD.get(),
            ModItems.SPIKED_CUDGEL.get(),
            ModItems.SPEAR.get(),
            ModItems.SPECTRAL_TRIDENT.get(),
            ModItems.HEAVY_SWORD.get(),
            ModItems.CLEAVER.get(),
            ModItems.KATANA.get(),
            ModItems.WAKIZASHI.get(),
            ModItems.DOUBLE_HEADED_AXE.get(),
            ModItems.WIDE_BLADE.get(),
            ModItems.STEEL_ARROW.get(),
            ModItems.PUMMELLER.get(),
            ModItems.LAZER_BLADE.get(),
            ModItems.SHARD.get(),
            ModItems.KNIFE.get(),
            ModItems.BLADED_STAFF.get(),
            ModItems.JELLY_TRIDENT.get(),
            ModItems.CROOK.get(),
            ModItems.TRADERS_STAFF.get(),
            ModItems.OBSIDIAN_TRIDENT.get(),
            ModItems.MORNING_STAR.get(),
            ModItems.PAN.get(),
            ModItems.GREAT_SPEAR.get()
    );

    /**
     * nextFloat is in [0, 1). A roll above 0.9 gives dye (about 10%). A roll in (0.1, 0.9] gives
     * one of the 46 weapons, each about 1.74%. A roll at or below 0.1 falls through to
     * getRandomizer. For example, 0.95 gives dye, 0.5 gives a weapon and 0.05 gives a randomizer.
     */
    public static ItemStack getAncientItem(Random random) {
        ItemStack itemStack;
        float chanceRoll = random.nextFloat();

        if (chanceRoll > .9f) {
            itemStack = new ItemStack(ModItems.ANCIENT_DYE.get(), 1);
        } else if (chanceRoll > .1f) {
            // nextInt(size) returns 0 to 45, always a valid index into ALL_WEAPONS.
            itemStack = new ItemStack(ALL_WEAPONS.get(random.nextInt(ALL_WEAPONS.size())), 1);
        } else {
            // getRandomizer draws four more values from the same Random.
            itemStack = getRandomizer(random);
        }
        return itemStack;
    }

    public static void dropAncientBox(Level level, BlockPos pos, Random random, int looting) {
        // Config values are in ten-thousandths, and each looting level adds one percentage point.
        // For example, a dropChance of 50 with looting 3 gives 0.005 + 0.03 = 0.035, a 3.5%
        // chance.
        if (random.nextFloat() <= ConfigHandler.SETTINGS.dropChance.get() * 0.0001f + looting * .01) {
            ItemStack box = new ItemStack(ModItems.ANCIENT_BOX.get());
            // The colour is set on the stack before it is spawned, so the dropped entity carries
            // it.
            RandomItemBox.setBoxColor(box);
            dropItemStack(level, pos, box);
        }
    }

    /**
     * Makes four independent rolls, each with its own draw and the same looting bonus, so one call
     * can drop anywhere from zero to four fragments.
     */
    public static void dropFragments(Level level, BlockPos pos, Random random, int looting) {
        if (random.nextFloat() <= ConfigHandler.SETTINGS.greenFragChance.get() * 0.0001f + looting * .01)
            dropItemStack(level, pos, new ItemStack(ModItems.ANCIENT_GREEN_ABILITY_FRAGMENT.get()));
        if (random.nextFloat() <= ConfigHandler.SETTINGS.blueFragChance.get() * 0.0001f + looting * .01)
            dropItemStack(level, pos, new ItemStack(ModItems.ANCIENT_BLUE_ABILITY_FRAGMENT.get()));
        if (random.nextFloat() <= ConfigHandler.SETTINGS.goldFragChance.get() * 0.0001f + looting * .01)
            dropItemStack(level, pos, new ItemStack(ModItems.ANCIENT_GOLD_ABILITY_FRAGMENT.get()));
        if (random.nextFloat() <= ConfigHandler.SETTINGS.purpleFragChance.get() * 0.0001f + looting * .01)
            dropItemStack(level, pos, new ItemStack(ModItems.ANCIENT_PURPLE_ABILITY_FRAGMENT.get()));
    }

    public static ItemStack getRandomizer(Random random) {
        // Reuses the fragment chances but without looting. A later successful roll overwrites an
        // earlier one, so purple beats gold, gold beats blue, and blue beats green. When every roll
        // fails, the green randomizer is given.
        Item randomizer = ModItems.ANCIENT_GREEN_RANDOMIZER.get();
        if (random.nextFloat() <= ConfigHandler.SETTINGS.greenFragChance.get() * 0.0001f)
            randomizer = ModItems.ANCIENT_GREEN_RANDOMIZER.get();
        if (random.nextFloat() <= ConfigHandler.SETTINGS.blueFragChance.get() * 0.0001f)
            randomizer = ModItems.ANCIENT_BLUE_RANDOMIZER.get();
        if (random.nextFloat() <= ConfigHandler.SETTINGS.goldFragChance.get() * 0.0001f)
            randomizer = ModItems.ANCIENT_GOLD_RANDOMIZER.get();
        // With a purpleFragChance of 100, this final roll succeeds 1% of the time and then wins
        // over any earlier colour.
        if (random.nextFloat() <= ConfigHandler.SETTINGS.purpleFragChance.get() * 0.0001f)
            randomizer = ModItems.ANCIENT_PURPLE_RANDOMIZER.get();

        // The stack is created with a count of one.
        return new ItemStack(randomizer);
    }

    public static void dropItemStack(Level level, BlockPos pos, ItemStack itemStack) {
        // Adds 0.5 to the first and third coordinates of pos and keeps the second unchanged. The
        // entity only appears once m_7967_ adds it to the level.
        ItemEntity dropEntity = new ItemEntity(level, pos.m_123341_() + 0.5f, pos.m_123342_(), pos.m_123343_() + 0.5f, itemStack);
        level.m_7967_(dropEntity);
    }
}
