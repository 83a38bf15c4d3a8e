/*
 * Reads and writes an item's ability data in its CompoundTag and derives display text and a score
 * from it. Each of the four slot keys, ability1 to ability4, holds an ability tag string drawn
 * from the green, blue, gold and purple lists respectively. The ability's own tag is a second key
 * that holds its level as an int. setRandomAbilities and rerollAbility write both keys together,
 * getAbilityScore and getAbilityLevel read them, and increaseAbility raises a level up to the
 * ability's cap and reports the outcome to the player. One shared Random drives every roll.
 */
package com.calrolix.gearoftheancients.ability;

import com.calrolix.gearoftheancients.item.items.IncreaseAbilityItem;
import com.calrolix.gearoftheancients.util.ConfigHandler;

import java.util.Objects;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AbilityHelper {
    /**
     * Each tier roll draws one float for the chance test and, if that passes, one int for the
     * pick.
     */
    private static final Random random = new Random();
    /**
     * Slot keys; each stores an ability's tag string, never a level.
     */
    private static final String ABILITY1 = "ability1";
    private static final String ABILITY2 = "ability2";
    private static final String ABILITY3 = "ability3";
    private static final String ABILITY4 = "ability4";

    /**
     * Builds the translated name in the given colour and appends the roman-numeral suffix, so a
     * level-1 ability shows its bare name.
     */
    public static Component getAbilityName(ItemStack stack, Ability ability, ChatFormatting color) {
        return Component.m_237115_("ability.gearoftheancients." + ability.getTag()).m_130940_(color).m_130946_(getAbilityLevel(stack, ability));
    }

    public static String getAbilityDisc(Ability ability) {
        return "ability.gearoftheancients." + ability.getTag() + ".disc";
    }

    /**
     * Levels 2 to 10 map to roman numerals with a leading space. Any other stored value, including
     * 1, 0 or anything above 10, gives an empty suffix.
     */
    public static String getAbilityLevel(ItemStack stack, Ability ability) {
        CompoundTag tag = stack.m_41784_();
        int abilityLevel = tag.m_128451_(ability.getTag());
        return switch (abilityLevel) {
            case 2 -> " II";
            case 3 -> " III";
            case 4 -> " IV";
            case 5 -> " V";
            case 6 -> " VI";
            case 7 -> " VII";
            case 8 -> " VIII";
            case 9 -> " IX";
            case 10 -> " X";
            default -> "";
        };
    }

    /**
     * Rolls the four slots independently and turns each configured percentage into a probability:
     * a greenChance of 25 becomes 0.25, and the slot fills when nextFloat() is at most that. A
     * failed roll leaves that slot's keys untouched, and each filled slot starts at level 1.
     */
    public static void setRandomAbilities(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();

        Ability ability1 = getGreenAbility(ConfigHandler.SETTINGS.greenChance.get() * 0.01F);
        Ability ability2 = getBlueAbility(ConfigHandler.SETTINGS.blueChance.get() * 0.01F);
        Ability ability3 = getGoldAbility(ConfigHandler.SETTINGS.goldChance.get() * 0.01F);
        Ability ability4 = getPurpleAbility(ConfigHandler.SETTINGS.purpleChance.get() * 0.01F);

        if (ability1 != null) {
            tag.m_128359_(ABILITY1, ability1.getTag());
            tag.m_128405_(ability1.getTag(), 1);
        }
        if (ability2 != null) {
            tag.m_128359_(ABILITY2, ability2.getTag());
            tag.m_128405_(ability2.getTag(), 1);
        }
        if (ability3 != null) {
            tag.m_128359_(ABILITY3, ability3.getTag());
            tag.m_128405_(ability3.getTag(), 1);
        }
        if (ability4 != null) {
            tag.m_128359_(ABILITY4, ability4.getTag());
            tag.m_128405_(ability4.getTag(), 1);
        }
    }

    /**
     * currentAbility is a slot key, not an ability tag. Anything other than the four slot keys
     * leaves newAbility null and the tag unchanged. A chance of 1F always passes, because
     * nextFloat() is below 1.
     */
    public static void rerollAbility(ItemStack stack, String currentAbility) {
        CompoundTag tag = stack.m_41784_();
        Ability newAbility = null;
        if (Objects.equals(currentAbility, ABILITY1)) {
            newAbility = getGreenAbility(1F);
        }
        if (Objects.equals(currentAbility, ABILITY2)) {
            newAbility = getBlueAbility(1F);
        }
        if (Objects.equals(currentAbility, ABILITY3)) {
            newAbility = getGoldAbility(1F);
        }
        if (Objects.equals(currentAbility, ABILITY4)) {
            newAbility = getPurpleAbility(1F);
        }

        if (newAbility != null) {
            // The old level is zeroed before the new one is written. If the roll picks the same
            // ability, the later write restores level 1 instead of leaving 0. The old ability's
            // level key stays in the tag with value 0.
            tag.m_128405_(tag.m_128461_(currentAbility), 0);
            tag.m_128359_(currentAbility, newAbility.getTag());
            tag.m_128405_(newAbility.getTag(), 1);
        }
    }

    /**
     * Sums level × per-level score over the four slots, and an empty or unknown slot adds 0.
     * Example: CRIT at level 3 (30) plus ENDERTHROW at level 1 (10) gives 40.
     */
    public static int getAbilityScore(CompoundTag tag) {
        int ability1Score = getScorePerAbility(tag, ABILITY1);
        int ability2Score = getScorePerAbility(tag, ABILITY2);
        int ability3Score = getScorePerAbility(tag, ABILITY3);
        int ability4Score = getScorePerAbility(tag, ABILITY4);
        return ability1Score + ability2Score + ability3Score + ability4Score;
    }

    private static int getScorePerAbility(CompoundTag tag, String ability) {
        int scorePerAbility = 0;
        // The slot's string is resolved to an Ability. A string with no matching case gives null
        // and scores 0.
        Ability slotAbility = Abilities.matchAbilityToString(tag.m_128461_(ability));
        if (slotAbility != null) {
            int abilityLevel = tag.m_128451_(slotAbility.getTag());
            scorePerAbility = abilityLevel * slotAbility.getScore();
        }
        return scorePerAbility;
    }

    /**
     * ability is a slot key. A missing slot sends the noslot message. A slot whose string resolves
     * to no ability, or a call while the player's level flag f_46443_ is true, changes nothing and
     * sends nothing.
     */
    public static void increaseAbility(Player player, CompoundTag tag, String ability) {
        if (tag.m_128441_(ability)) {
            Ability slotAbility = Abilities.matchAbilityToString(tag.m_128461_(ability));
            if (slotAbility != null && !player.f_19853_.f_46443_) {
                int maxAbilityLevel = slotAbility.getMaxLevel();
                int abilityLevel = tag.m_128451_(slotAbility.getTag());

                // The cap check uses the stored level. FLURRY at 4 of 10 rises to 5, while
                // ENDERTHROW, capped at 1, gets the noLevel message at its starting level.
                if (abilityLevel < maxAbilityLevel) {
                    tag.m_128405_(slotAbility.getTag(), abilityLevel + 1);
                    // Only the message colour depends on the slot, and it matches the slot's tier
                    // colour.
                    if (ability.equals(ABILITY1)) {
                        player.m_213846_(Component.m_237115_("gains.gearoftheancients.levelup").m_130940_(ChatFormatting.GREEN));
                    }
                    if (ability.equals(ABILITY2)) {
                        player.m_213846_(Component.m_237115_("gains.gearoftheancients.levelup").m_130940_(ChatFormatting.BLUE));
                    }
                    if (ability.equals(ABILITY3)) {
                        player.m_213846_(Component.m_237115_("gains.gearoftheancients.levelup").m_130940_(ChatFormatting.GOLD));
                    }
                    if (ability.equals(ABILITY4)) {
                        player.m_213846_(Component.m_237115_("gains.gearoftheancients.levelup").m_130940_(ChatFormatting.LIGHT_PURPLE));
                    }
                    player.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_12436_, SoundSource.AMBIENT, 1.0F, 1.0F);
                    // m_41774_(1) is called on the m_21205_() stack only when m_7500_() is false
                    // and that stack is an IncreaseAbilityItem. Any other held item is left alone.
                    if (!player.m_7500_()) {
                        if (player.m_21205_().m_41720_() instanceof IncreaseAbilityItem) {
                            player.m_21205_().m_41774_(1);
                        }
                    }
                } else {
                    player.m_213846_(Component.m_237115_("gains.gearoftheancients.noLevel").m_130940_(ChatFormatting.RED));
                }
            }
        } else {
            player.m_213846_(Component.m_237115_("gains.gearoftheancients.noslot").m_130940_(ChatFormatting.RED));
        }
    }

    /**
     * Returns null when the chance roll fails, otherwise one list entry with equal odds; a chance
     * of 1F or above never fails. The blue, gold and purple methods below repeat this pattern over
     * their own lists.
     */
    public static Ability getGreenAbility(float chance) {
        Ability ability = null;
        if (random.nextFloat() <= chance) {
            ability = Abilities.GREEN_ABILITIES.get(random.nextInt(Abilities.GREEN_ABILITIES.size()));
        }
        return ability;
    }

    public static Ability getBlueAbility(float chance) {
        Ability ability = null;
        if (random.nextFloat() <= chance) {
            ability = Abilities.BLUE_ABILITIES.get(random.nextInt(Abilities.BLUE_ABILITIES.size()));
        }
        return ability;
    }

    public static Ability getGoldAbility(float chance) {
        Ability ability = null;
        if (random.nextFloat() <= chance) {
            ability = Abilities.GOLD_ABILITIES.get(random.nextInt(Abilities.GOLD_ABILITIES.size()));
        }
        return ability;
    }

    public static Ability getPurpleAbility(float chance) {
        Ability ability = null;
        if (random.nextFloat() <= chance) {
            ability = Abilities.PURPLE_ABILITIES.get(random.nextInt(Abilities.PURPLE_ABILITIES.size()));
        }
        return ability;
    }
}
