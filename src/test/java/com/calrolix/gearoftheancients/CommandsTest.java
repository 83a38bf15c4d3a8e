/*
 * Runs the mod's commands through the server dispatcher as a player holding a chosen stack. Each
 * test then checks the command's return value, the stack's tag, the single chat message's key and
 * colour, and the sounds the level recorded. The holding helper builds a new level and player
 * every time, so the message and sound lists start empty, and TestGame.start must run first. In
 * these tests a successful command returns 1, a command refused for the held stack returns -1, and
 * a source below permission level 2 makes the dispatcher throw.
 */
package com.calrolix.gearoftheancients;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.gearoftheancients.ability.Abilities;
import com.calrolix.gearoftheancients.ability.Ability;
import com.calrolix.gearoftheancients.util.ConfigHandler;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest {
    /**
     * Index i names slot ability(i + 1) and matches POOLS at the same index, so index 0 is green
     * and slot ability1.
     */
    private static final String[] COLOURS = {"green", "blue", "gold", "purple"};
    private static final List<List<Ability>> POOLS = List.of(Abilities.GREEN_ABILITIES, Abilities.BLUE_ABILITIES,
            Abilities.GOLD_ABILITIES, Abilities.PURPLE_ABILITIES);
    /** The enchanting-table sound at the centre of the block the players stand in (10, 64, -5). */
    private static final Level.Sound SOUND = new Level.Sound(SoundEvents.f_12436_, 10.5, 64.5, -4.5, SoundSource.AMBIENT, 1F, 1F);

    @BeforeAll
    static void start() {
        TestGame.start(Dist.DEDICATED_SERVER);
    }

    @Test
    void rerollGivesEachSlotAnAbilityOfItsPoolAtLevelOneAndAllRollsEverySlotAtTheConfigChances() throws Exception {
        // Each slot starts with an ability of the next pool, so the new one can never be the old one.
        Ability[] old = {Abilities.FLURRY, Abilities.NOURISH, Abilities.BERSERK, Abilities.CRIT};
        for (int i = 0; i < 4; i++) {
            // The old ability starts at level 3, so the later reading of 0 shows it was removed
            // rather than left in place.
            ItemStack weapon = TestGame.weapon(old[i].getTag(), 3);
            CompoundTag tag = weapon.m_41784_();
            tag.m_128359_("ability" + (i + 1), old[i].getTag());
            ServerPlayer player = holding(weapon);

            // The command word equals the slot's colour name.
            assertEquals(1, run(player, "abilities reroll " + COLOURS[i]));

            Ability rolled = Abilities.matchAbilityToString(tag.m_128461_("ability" + (i + 1)));
            assertTrue(POOLS.get(i).contains(rolled), COLOURS[i] + " rolled " + rolled);
            // The new ability is set to level 1, and the old tag now reads 0.
            assertEquals(1, tag.m_128451_(rolled.getTag()));
            assertEquals(0, tag.m_128451_(old[i].getTag()));
            assertOnlyMessage(player, "commands.gearoftheancients.reroll" + COLOURS[i], null);
            // Exactly one sound, equal to SOUND, is recorded.
            assertEquals(List.of(SOUND), player.f_19853_.getSounds());
        }

        List<ForgeConfigSpec.IntValue> chances = List.of(ConfigHandler.SETTINGS.greenChance, ConfigHandler.SETTINGS.blueChance,
                ConfigHandler.SETTINGS.goldChance, ConfigHandler.SETTINGS.purpleChance);
        // The config values are shared by every test, so they are saved here and restored in the
        // finally block.
        List<Integer> saved = chances.stream().map(ForgeConfigSpec.IntValue::get).toList();
        try {
            // At 100 every slot rolls, so all four slots must then hold an ability from their
            // pools.
            chances.forEach(chance -> chance.set(100));
            // The weapon has no abilities, so each filled slot comes from this reroll.
            ItemStack weapon = TestGame.weapon();
            ServerPlayer player = holding(weapon);

            assertEquals(1, run(player, "abilities reroll all"));

            CompoundTag tag = weapon.m_41784_();
            for (int i = 0; i < 4; i++) {
                Ability rolled = Abilities.matchAbilityToString(tag.m_128461_("ability" + (i + 1)));
                assertTrue(POOLS.get(i).contains(rolled), COLOURS[i] + " rolled " + rolled);
                assertEquals(1, tag.m_128451_(rolled.getTag()));
            }
            assertOnlyMessage(player, "commands.gearoftheancients.rerollall", null);
            assertEquals(List.of(SOUND), player.f_19853_.getSounds());
        } finally {
            for (int i = 0; i < 4; i++) {
                chances.get(i).set(saved.get(i));
            }
        }
    }

    @Test
    void increaseRaisesTheSlotsAbilityByOneWithALevelUpInTheSlotColour() throws Exception {
        // Each ability sits in the slot with the same index at level 4, so the command raises it
        // to 5.
        Ability[] abilities = {Abilities.CRIT, Abilities.FLURRY, Abilities.NOURISH, Abilities.BERSERK};
        // Purple's chat colour is LIGHT_PURPLE.
        ChatFormatting[] colours = {ChatFormatting.GREEN, ChatFormatting.BLUE, ChatFormatting.GOLD, ChatFormatting.LIGHT_PURPLE};
        for (int i = 0; i < 4; i++) {
            ItemStack weapon = TestGame.weapon(abilities[i].getTag(), 4);
            weapon.m_41784_().m_128359_("ability" + (i + 1), abilities[i].getTag());
            ServerPlayer player = holding(weapon);

            assertEquals(1, run(player, "abilities increase " + COLOURS[i]));

            assertEquals(5, weapon.m_41784_().m_128451_(abilities[i].getTag()));
            assertOnlyMessage(player, "gains.gearoftheancients.levelup", colours[i]);
            List<Level.Sound> sounds = player.f_19853_.getSounds();
            assertFalse(sounds.isEmpty());
            // The level-up may record several sounds, but each one must equal SOUND.
            assertTrue(sounds.stream().allMatch(SOUND::equals), sounds::toString);
        }
    }

    @Test
    void repaintRandomWritesNewBaseAndOverlayColours() throws Exception {
        // Both colours start at -1, outside the range checked below, so a value left unchanged
        // fails.
        ItemStack weapon = TestGame.weapon("basecolor", -1, "overcolor", -1);
        ServerPlayer player = holding(weapon);

        assertEquals(1, run(player, "repaint random"));

        for (String key : new String[] {"basecolor", "overcolor"}) {
            int colour = weapon.m_41784_().m_128451_(key);
            // New colours fall between 0 inclusive and 0xa06540 exclusive.
            assertTrue(colour >= 0 && colour < 0xa06540, key + " " + colour);
        }
        assertOnlyMessage(player, "commands.gearoftheancients.weaponcolorupdate", null);
        assertEquals(List.of(SOUND), player.f_19853_.getSounds());
    }

    @Test
    void nameGenerateTellsANameAndRenameGivesTheWeaponOne() throws Exception {
        ItemStack weapon = TestGame.weapon();
        ServerPlayer player = holding(weapon);

        assertEquals(1, run(player, "name generate"));

        assertEquals(1, player.getMessages().size());
        MutableComponent told = (MutableComponent) player.getMessages().get(0);
        assertEquals(ChatFormatting.AQUA, told.getColor());
        assertTrue(isGeneratedName(told.getKey()), told.getKey());
        // The display compound stays absent, so generate only tells the name.
        assertFalse(weapon.m_41784_().m_128441_("display"), "generate leaves the held weapon unnamed");

        // A new player on a new level gets the same stack, so the message list starts empty again.
        player = holding(weapon);
        assertEquals(1, run(player, "name rename"));

        Component name = weapon.m_41786_();
        assertTrue(isGeneratedName(name.getString()), name.getString());
        assertOnlyMessage(player, "commands.gearoftheancients.rename", ChatFormatting.AQUA);
        // The message carries exactly one appended part, and its text is the name given to the
        // weapon.
        List<Component> appended = player.getMessages().get(0).m_7360_();
        assertEquals(1, appended.size());
        assertEquals(name.getString(), appended.get(0).getString());
    }

    @Test
    void anItemThatIsNoAncientWeaponIsRefusedInRed() throws Exception {
        // Each of these commands needs an ancient weapon in the hand.
        for (String words : new String[] {"abilities reroll gold", "abilities increase blue", "repaint random", "name rename"}) {
            ItemStack emerald = new ItemStack(Items.f_42616_);
            ServerPlayer player = holding(emerald);

            assertEquals(-1, run(player, words), words);

            // The stack still has no tag at all, so a refused command did not even create one.
            assertNull(emerald.m_41783_(), words);
            assertOnlyMessage(player, "commands.gearoftheancients.noancientweapon", ChatFormatting.RED);
            assertTrue(player.f_19853_.getSounds().isEmpty(), words);
        }
    }

    @Test
    void increaseOnAnEmptySlotOrAtTheMaxLevelFailsAndKeepsTheLevel() throws Exception {
        // Crit has a level, but no ability1 slot names it, so increasing green finds no slot.
        ItemStack weapon = TestGame.weapon("crit", 2);
        ServerPlayer player = holding(weapon);

        assertEquals(-1, run(player, "abilities increase green"));

        assertEquals(2, weapon.m_41784_().m_128451_("crit"));
        assertOnlyMessage(player, "commands.gearoftheancients.noslot", ChatFormatting.RED);
        assertTrue(player.f_19853_.getSounds().isEmpty());

        weapon = TestGame.weapon("enderthrow", 1);
        // Enderthrow sits in slot 3 at level 1, and increasing gold fails with the max-ability
        // message.
        weapon.m_41784_().m_128359_("ability3", "enderthrow");
        player = holding(weapon);

        assertEquals(-1, run(player, "abilities increase gold"));

        assertEquals(1, weapon.m_41784_().m_128451_("enderthrow"));
        assertEquals(1, player.getMessages().size());
        // Only the key is checked here, not the colour.
        assertEquals("commands.gearoftheancients.weaponmaxability", ((MutableComponent) player.getMessages().get(0)).getKey());
        assertTrue(player.f_19853_.getSounds().isEmpty());
    }

    @Test
    void aSourceBelowLevelTwoIsRefusedEveryCommandIncludingNameGenerate() {
        // All twelve command forms.
        String[] all = {"abilities reroll all", "abilities reroll green", "abilities reroll blue", "abilities reroll gold",
                "abilities reroll purple", "abilities increase green", "abilities increase blue", "abilities increase gold",
                "abilities increase purple", "repaint random", "name generate", "name rename"};
        for (String words : all) {
            ItemStack weapon = TestGame.weapon("crit", 2, "basecolor", 7);
            weapon.m_41784_().m_128359_("ability1", "crit");
            // The tag value from before the command, compared with the tag after the refusal.
            CompoundTag before = weapon.m_41784_().m_6426_();
            ServerPlayer player = holding(weapon);
            // Permission level 0 is below level two, so the dispatcher throws and the command does
            // not change the weapon.
            player.setPermissionLevel(0);

            assertThrows(CommandSyntaxException.class, () -> run(player, words), words);

            // Tag, messages and sounds all stay as they were.
            assertEquals(before, weapon.m_41784_(), words);
            assertTrue(player.getMessages().isEmpty(), words);
            assertTrue(player.f_19853_.getSounds().isEmpty(), words);
        }
    }

    /** A level-2 player on a new server, standing at (10.3, 64, -4.2) with the stack in its main hand. */
    private static ServerPlayer holding(ItemStack stack) {
        return TestGame.player(TestGame.level(), 10.3, 64, -4.2, stack, ItemStack.f_41583_);
    }

    private static int run(ServerPlayer player, String words) throws CommandSyntaxException {
        // Prefixes the mod's root literal, so "name generate" runs as "gearoftheancients name
        // generate", using the player's own command source and its permission level.
        return player.f_19853_.m_7654_().m_129892_().m_82094_().execute("gearoftheancients " + words, player.m_20203_());
    }

    private static void assertOnlyMessage(ServerPlayer player, String key, ChatFormatting colour) {
        // The supplier builds the message list text only if the assertion fails.
        assertEquals(1, player.getMessages().size(), () -> player.getMessages().toString());
        MutableComponent message = (MutableComponent) player.getMessages().get(0);
        assertEquals(key, message.getKey());
        // A null colour means the message must have no colour set.
        assertEquals(colour, message.getColor(), key);
    }

    /** "X's Y", "Y of the X" or "X's weapon of Y". */
    private static boolean isGeneratedName(String name) {
        // Null counts as not generated; each of the three shapes above contains "'s " or " of ".
        return name != null && (name.contains("'s ") || name.contains(" of "));
    }
}
