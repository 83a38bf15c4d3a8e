/*
 * Builds random display names for item stacks from two fixed word lists and, sometimes, the
 * stack's own item name. renameItemStack is the entry point. getGeneratedName rolls once to choose
 * between a two-word pattern and a pattern that includes the weapon's name. The helpers then draw
 * words by uniform random index from the shared Random.
 */
package com.calrolix.gearoftheancients.util;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ItemNameHandler {
    private static final Random random = new Random();

    /**
     * Both lists must stay non-empty, because nextInt(size) throws when size is zero.
     */
    private static final List<String> CHARACTER_LIST = List.of(

            "Knight", "Dragon", "Ancient", "Champion", "Wizard", "Zombie", "Creeper",
            "Skeleton", "Bat", "Wolf", "Wither", "Husk", "Enderman", "Ghast", "Piglin",
            "Pillager", "Ravenger", "Hoglin", "Vex", "Ghost", "Warlord", "Warden", "Phantom",
            "Spider", "Cave Spider","Stray", "Slime", "Witch", "Guardian", "Blaze", "Forsaken",
            "Wretched", "Paragon", "Foe", "World", "Giant", "Death", "Life", "Thief", "Scout",
            "Void", "Spirit", "Storm", "Sleepwalker", "Sky", "Widow", "Winter", "Summer",
            "Spring", "Autumn", "Night", "Morning", "Dusk", "Sunrise", "Slayer", "Reaper",
            "Beacon", "Wanderer", "Traitor", "Immortal", "Mortal", "Executioner", "Faded",
            "North", "East", "West", "South", "Grave", "Voice", "Nether", "End", "Sun", "Moon",
            "Sky", "Desert", "Forest", "Ancient Temple", "Ghost Walker", "Haunter", "Banshee",
            "Feline", "Crow", "Eagle", "Hawk", "Villager", "Ocelot", "Strider", "Allay", "Golem",
            "Pigman", "Evoker", "Vindicator", "Drowned", "Zoglin");

    private static final List<String> SECOND_NAME_LIST = List.of(

            "Bane", "Aspect", "Song", "Mercy", "Torment", "Chaos", "Nature", "Flame", "Thunder",
            "Spark", "Corruption", "Destruction", "Eclipse", "Echo", "Riddle", "Touch", "Secret",
            "Insanity", "Torrent", "Shard", "Focus", "Persuasion", "Dawn", "Memory", "Power",
            "JuJu", "Charge", "Grace", "Idol", "Pledge", "Thorn", "Whisper", "Faith", "Reaver", "Fall",
            "Twisted Vision", "Breaker", "Carver", "Nightmare", "Enigma", "Retribution", "Soul",
            "Damnation", "Striker", "Fury", "Hysteria", "Visage", "Renderer", "Guard", "Binder",
            "Harmony", "Glimmer", "Clarity", "Malice", "Etcher", "Legacy", "Maker", "Crafter",
            "Reckoning", "Bone", "Essence", "Weaver", "Ritual", "Omen", "Cunning", "Brilliance",
            "Remorse", "Plague", "Defender", "Annihilation", "Kiss", "Magic", "Glory", "Burden",
            "Broken Dreams", "Lost Wishes", "Dark Memories", "Favor", "Grievance", "Pact", "Loyalty",
            "Reach", "Heirloom", "Lost Hope");

    /**
     * The generated string is wrapped with Component.m_237115_ and passed to the stack's m_41714_,
     * so each call rolls a fresh name.
     */
    public static void renameItemStack(ItemStack itemStack) {
        String name = getGeneratedName(itemStack);
        itemStack.m_41714_(Component.m_237115_(name));
    }

    public static String getGeneratedName(ItemStack itemStack) {
        float chanceRoll = random.nextFloat();
        String name;

        // nextFloat returns a value in [0, 1), so about 80 percent of names use character words
        // only. For example, a roll of 0.79 takes this branch, while 0.80 takes the weapon branch.
        if (chanceRoll < 0.8F) {
            name = getCharacterName();
        } else {
            name = getCharacterPlusWeaponName(itemStack);
        }

        return name;
    }

    private static String getCharacterName() {
        String name;
        // Both patterns are equally likely: drawing Wolf and Bane yields either "Wolf's Bane" or
        // "Bane of the Wolf".
        if (random.nextBoolean()) {
            name = getRandomCharacterName() + "'s " + getRandomSecondName();
        } else {
            name = getRandomSecondName() + " of the " + getRandomCharacterName();
        }

        return name;
    }

    private static String getCharacterPlusWeaponName(ItemStack itemStack) {
        // The weapon word is the string of the stack's item's m_41466_ value, so the same roll
        // gives different names on different items.
        String weapon = itemStack.m_41720_().m_41466_().getString();
        // nextInt(3) gives 0, 1 or 2 with equal odds, so each weapon pattern makes up about 0.2 /
        // 3, roughly 6.7 percent, of all generated names.
        int form = random.nextInt(3);

        String name;

        if (form == 0) {
            name = getRandomCharacterName() + "'s " + weapon;
        } else if (form == 1) {
            name = weapon + " of the " + getRandomCharacterName();
        } else {
            // Only this form uses all three parts; with weapon text Spear it could give "Dragon's
            // Spear of Fury".
            name = getRandomCharacterName() + "'s " + weapon + " of " + getRandomSecondName();
        }

        return name;
    }

    private static String getRandomCharacterName() {
        return CHARACTER_LIST.get(random.nextInt(CHARACTER_LIST.size()));
    }

    private static String getRandomSecondName() {
        return SECOND_NAME_LIST.get(random.nextInt(SECOND_NAME_LIST.size()));
    }
}
