/*
 * Exercises the right-click behaviour, tooltips, attributes and first-tick rolling of the mod's
 * items in a dedicated-server test game. Most tests put the item under test in the main hand and a
 * target weapon in the off hand, then call the item's use method. They then check the off-hand
 * weapon's tag, the remaining stack count, the sounds played and the messages sent. Config values
 * are changed only through withConfig or a try/finally, so each test restores the shared settings
 * it touched. The show helper turns components into compact key, colour and appended-part strings,
 * so whole message and tooltip lists can be compared at once.
 */
package com.calrolix.gearoftheancients;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.gearoftheancients.ability.Abilities;
import com.calrolix.gearoftheancients.ability.Ability;
import com.calrolix.gearoftheancients.item.ModItemHandler;
import com.calrolix.gearoftheancients.item.ModItems;
import com.calrolix.gearoftheancients.item.enums.ModItemTier;
import com.calrolix.gearoftheancients.item.items.RandomAbilityItem;
import com.calrolix.gearoftheancients.util.ConfigHandler;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ItemsTest {
    @BeforeAll
    static void start() {
        TestGame.start(Dist.DEDICATED_SERVER);
    }

    /**
     * Builds a player in a new level from TestGame with the given hands and uses the main-hand
     * item once; callers then read the returned player's inventory, sounds and messages.
     */
    private static ServerPlayer use(ItemStack main, ItemStack off) {
        ServerPlayer player = TestGame.player(TestGame.level(), 10.5, 64, -3.5, main, off);
        use(player);
        return player;
    }

    private static void use(Player player) {
        // Calls the item's use method as a main-hand click; the items tested this way look to the
        // off hand for their target.
        player.m_21205_().m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
    }

    private static ItemStack stack(RegistryObject<Item> item, int count) { return new ItemStack(item.get(), count); }

    /** An ancient sword with the abilities (slot, tag, level, ...). */
    private static ItemStack weapon(Object... abilities) {
        ItemStack weapon = TestGame.weapon();
        // Reads the arguments in full triples: for (1, "crit", 2) it writes ability1 = "crit" and
        // then crit = 2, so the level is stored under the ability's own tag name.
        for (int i = 0; i < abilities.length; i += 3) {
            weapon.m_41784_().m_128359_("ability" + abilities[i], (String) abilities[i + 1]);
            weapon.m_41784_().m_128405_((String) abilities[i + 1], (Integer) abilities[i + 2]);
        }
        return weapon;
    }

    private static List<SoundEvent> sounds(Player player) { return player.f_19853_.getSounds().stream().map(Level.Sound::sound).toList(); }

    private static void assertMessage(Player player, String key, ChatFormatting colour) {
        // Expects exactly one message, rendered as key:colour.
        assertEquals(List.of(key + ":" + colour), player.getMessages().stream().map(ItemsTest::show).toList());
    }

    /**
     * Checks that the ability in the given slot comes from the pool and sits at level 1, which is
     * the level a fresh roll writes.
     */
    private static void assertInPool(List<Ability> pool, CompoundTag tag, int slot) {
        String ability = tag.m_128461_("ability" + slot);
        assertTrue(pool.stream().anyMatch(a -> a.getTag().equals(ability)), ability);
        assertEquals(1, tag.m_128451_(ability));
    }

    private static <T> void withConfig(List<? extends ForgeConfigSpec.ConfigValue<T>> values, T value, Runnable body) {
        // Saves each old value before overwriting, so the finally block can restore each one in
        // order even if the body throws.
        List<T> old = values.stream().map(ForgeConfigSpec.ConfigValue::get).toList();
        values.forEach(v -> v.set(value));
        try {
            body.run();
        } finally {
            for (int i = 0; i < old.size(); i++) values.get(i).set(old.get(i));
        }
    }

    /**
     * Any single dye, weapon or random-ability item counts, because what the box gives is random.
     */
    private static boolean isAncientItem(ItemStack stack) {
        Item item = stack.m_41720_();
        return stack.m_41613_() == 1 && (item == ModItems.ANCIENT_DYE.get() || ModItemHandler.ALL_WEAPONS.contains(item) || item instanceof RandomAbilityItem);
    }

    @Test
    void theBoxGivesAnAncientItemOrDropsItWhenTheInventoryIsFull() {
        var s = ConfigHandler.SETTINGS;
        withConfig(List.of(s.greenFragChance, s.blueFragChance, s.goldFragChance, s.purpleFragChance), 10000, () -> {
            ServerPlayer player = use(stack(ModItems.ANCIENT_BOX, 2), ItemStack.f_41583_);
            // Slot 0 holds the box itself, so the given item is searched for in slots 1 to 35 of
            // the main inventory.
            List<ItemStack> given = player.m_150109_().f_35974_.subList(1, 36).stream().filter(st -> !st.m_41619_()).toList();
            assertTrue(given.size() == 1 && isAncientItem(given.get(0)), given.toString());
            assertEquals(List.of(SoundEvents.f_11749_), sounds(player));
            // Using one of the two boxes leaves one.
            assertEquals(1, player.m_21205_().m_41613_());
            assertTrue(player.f_19853_.getEntities().stream().noneMatch(e -> e instanceof ItemEntity));

            ServerPlayer full = TestGame.player(TestGame.level(), 10.5, 64, -3.5, stack(ModItems.ANCIENT_BOX, 2), ItemStack.f_41583_);
            // Full stacks in slots 1 to 35 leave no room, so the given item must be dropped as an
            // entity instead.
            for (int i = 1; i < 36; i++) {
                full.m_150109_().f_35974_.set(i, new ItemStack(Items.f_42398_, 64));
            }
            use(full);
            List<ItemEntity> drops = full.f_19853_.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
            assertTrue(drops.size() == 1 && isAncientItem(drops.get(0).m_32055_()));
            // The drop must lie within a distance of 1 of the player.
            assertTrue(drops.get(0).m_20280_(full) <= 1.0, "dropped at the player");
            assertEquals(1, full.m_21205_().m_41613_());

            ItemStack emeralds = new ItemStack(Items.f_42616_, 3);
            ServerPlayer offHand = TestGame.player(TestGame.level(), 10.5, 64, -3.5, emeralds, stack(ModItems.ANCIENT_BOX, 2));
            // Using the box from the off hand spends the off-hand stack, going from 2 to 1, and
            // leaves the 3 emeralds in the main hand alone.
            ModItems.ANCIENT_BOX.get().m_7203_(offHand.f_19853_, offHand, InteractionHand.OFF_HAND);
            assertEquals(List.of(3, 1), List.of(emeralds.m_41613_(), offHand.m_21206_().m_41613_()));
        });
        // When every colour's roll fails, the randomizer branch still gives a randomizer.
        Random failing = new Random() {
            @Override
            public float nextFloat() { return 0.5f; }
        };
        // With every roll failing, the green randomizer is what comes back.
        assertSame(ModItems.ANCIENT_GREEN_RANDOMIZER.get(), ModItemHandler.getRandomizer(failing).m_41720_());
    }

    @Test
    void theDyeRepaintsTheOffHandWeapon() {
        // Both colours start at -1, so a repaint shows as both values becoming non-negative.
        ItemStack weapon = TestGame.weapon("basecolor", -1, "overcolor", -1);
        ServerPlayer player = use(stack(ModItems.ANCIENT_DYE, 2), weapon);
        assertTrue(weapon.m_41783_().m_128451_("basecolor") >= 0 && weapon.m_41783_().m_128451_("overcolor") >= 0);
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(List.of(SoundEvents.f_12436_), sounds(player));
    }

    @Test
    void randomizersRerollTheirSlotOrAllFour() {
        // Slot 1 holds crit at level 2 and slot 3 holds yoyo at level 5; the gold randomizer is
        // expected to reroll slot 3 alone.
        ItemStack weapon = weapon(1, "crit", 2, 3, "yoyo", 5);
        ServerPlayer player = use(stack(ModItems.ANCIENT_GOLD_RANDOMIZER, 2), weapon);
        CompoundTag tag = weapon.m_41783_();
        assertInPool(Abilities.GOLD_ABILITIES, tag, 3);
        // The old level 5 must not survive: yoyo reads 1 if the reroll drew yoyo again, and 0
        // otherwise.
        assertEquals(tag.m_128461_("ability3").equals("yoyo") ? 1 : 0, tag.m_128451_("yoyo"));
        // Slot 1 and its level are left untouched by a gold reroll.
        assertEquals("crit", tag.m_128461_("ability1"));
        assertEquals(2, tag.m_128451_("crit"));
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(List.of(SoundEvents.f_12436_), sounds(player));

        var s = ConfigHandler.SETTINGS;
        // With the four colour chances at 100, the full randomizer rerolls every slot, and slot n
        // must then hold an ability from the nth pool, from green to purple.
        withConfig(List.of(s.greenChance, s.blueChance, s.goldChance, s.purpleChance), 100, () -> {
            ItemStack all = weapon(1, "crit", 3, 2, "flurry", 2, 3, "lifesteal", 7, 4, "berserk", 4);
            ServerPlayer user = use(stack(ModItems.ANCIENT_RANDOMIZER, 2), all);
            CompoundTag t = all.m_41783_();
            List<List<Ability>> pools = List.of(Abilities.GREEN_ABILITIES, Abilities.BLUE_ABILITIES, Abilities.GOLD_ABILITIES, Abilities.PURPLE_ABILITIES);
            for (int slot = 1; slot <= 4; slot++) {
                assertInPool(pools.get(slot - 1), t, slot);
            }
            assertEquals(1, user.m_21205_().m_41613_());
        });
    }

    @Test
    void abilityItemsRaiseTheSlotLevelUpToTheMaximum() {
        // crit at level 3 is raised by one to 4, with a green level-up message.
        ItemStack weapon = weapon(1, "crit", 3);
        ServerPlayer player = use(stack(ModItems.ANCIENT_GREEN_ABILITY, 2), weapon);
        assertEquals(4, weapon.m_41783_().m_128451_("crit"));
        assertMessage(player, "gains.gearoftheancients.levelup", ChatFormatting.GREEN);
        assertEquals(1, player.m_21205_().m_41613_());

        // At level 10 the green ability item changes nothing, sends a red noLevel message and is
        // not used up, so the stack stays at 2.
        ItemStack max = weapon(1, "crit", 10);
        player = use(stack(ModItems.ANCIENT_GREEN_ABILITY, 2), max);
        assertEquals(10, max.m_41783_().m_128451_("crit"));
        assertMessage(player, "gains.gearoftheancients.noLevel", ChatFormatting.RED);
        assertEquals(2, player.m_21205_().m_41613_());

        // A weapon whose only ability is in slot 2 gets the red noslot message and keeps its stack
        // of 2.
        player = use(stack(ModItems.ANCIENT_GREEN_ABILITY, 2), weapon(2, "flurry", 1));
        assertMessage(player, "gains.gearoftheancients.noslot", ChatFormatting.RED);
        assertEquals(2, player.m_21205_().m_41613_());
    }

    @Test
    void theNameGeneratorSendsAGeneratedName() {
        ServerPlayer player = use(stack(ModItems.NAME_GEN_ITEM, 1), ItemStack.f_41583_);
        // The generated name is sent as a translatable message, so its key holds the name text
        // itself.
        String name = ((MutableComponent) player.getMessages().get(0)).getKey();
        assertMessage(player, name, ChatFormatting.AQUA);
        // The name must have the shape "X's Y" or "X of Y".
        assertTrue(name.matches(".+('s | of ).+"), name);
    }

    @Test
    void aFreshWeaponRollsOnceOnItsFirstServerTick() {
        ItemStack katana = new ItemStack(ModItems.KATANA.get());
        ServerPlayer player = TestGame.player(TestGame.level(), 0.5, 64, 0.5, new ItemStack(Items.f_42616_), ItemStack.f_41583_);
        player.m_150109_().f_35974_.set(5, katana);

        // A tick in a level built with the client flag must leave the stack without tag data.
        katana.m_41720_().m_6883_(katana, new Level(Level.f_46428_, true), player, 5, false);
        assertTrue(katana.m_41783_() == null || katana.m_41783_().m_128456_(), "a client rolls nothing");

        katana.m_41720_().m_6883_(katana, player.f_19853_, player, 5, false);
        CompoundTag tag = katana.m_41783_();
        // The set flag marks the stack as rolled, and the third tick below checks that a rolled
        // stack is left alone.
        assertTrue(tag.m_128471_("set"));
        assertInPool(Abilities.GREEN_ABILITIES, tag, 1);
        assertTrue(tag.m_128441_("basecolor") && tag.m_128441_("overcolor"));
        // The rolled name differs from the plain katana's default name.
        assertNotEquals(new ItemStack(ModItems.KATANA.get()).m_41786_().getString(), katana.m_41786_().getString());

        // Kept to compare with the tag after a second tick, which must still match the first roll.
        CompoundTag rolled = tag.m_6426_();
        katana.m_41720_().m_6883_(katana, player.f_19853_, player, 5, false);
        assertEquals(rolled, katana.m_41783_());
    }

    private static List<String> tips(ItemStack stack, boolean shift) {
        // The shift flag is set only while the tooltip is built and is cleared afterwards, so
        // later tests see shift released; the level argument is null.
        Screen.setShiftDown(shift);
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, () -> false);
        Screen.setShiftDown(false);
        return lines.stream().map(ItemsTest::show).toList();
    }

    /** A line as its key or 'text', :colour, and +each appended part. */
    private static String show(Component line) {
        MutableComponent m = (MutableComponent) line;
        // For example, a key coloured green with one appended literal " III" shows as key:GREEN +'
        // III'.
        return (m.getKey() != null ? m.getKey() : "'" + m.getString() + "'") + (m.getColor() != null ? ":" + m.getColor() : "")
                + m.m_7360_().stream().map(c -> " +" + show(c)).collect(Collectors.joining());
    }

    @Test
    void theTooltipShowsNamesOrDescriptionsWithShift() {
        // Slot levels 3, 1 and 10: level 1 adds an empty '' suffix, while 3 and 10 add the
        // numerals ' III' and ' X'.
        ItemStack weapon = weapon(1, "crit", 3, 2, "flurry", 1, 4, "berserk", 10);
        assertEquals(List.of("tips.gearoftheancients.type +item.gearoftheancients.ancient_sword:GRAY",
                "ability.gearoftheancients.crit:GREEN +' III'", "ability.gearoftheancients.flurry:BLUE +''",
                "ability.gearoftheancients.berserk:LIGHT_PURPLE +' X'", "tips.gearoftheancients.holdshift:GRAY"), tips(weapon, false));
        assertEquals(List.of("ability.gearoftheancients.crit.disc:GREEN", "ability.gearoftheancients.flurry.disc:BLUE",
                "ability.gearoftheancients.berserk.disc:LIGHT_PURPLE"), tips(weapon, true));
        assertEquals(List.of("tips.item.gearoftheancients.ancient_box:AQUA"), tips(stack(ModItems.ANCIENT_BOX, 1), false));
    }

    @Test
    void aMainHandWeaponGivesItsDamageSpeedAndRange() {
        ServerPlayer player = TestGame.player(TestGame.level(), 0.5, 64, 0.5, stack(ModItems.KATANA, 1), ItemStack.f_41583_);
        // Expected attack damage is a base of 1, plus the weapon's 10, plus the tier's value.
        assertEquals(1 + 10 + ModItemTier.ANCIENT_SWORD.m_6631_(), player.m_21133_(Attributes.f_22281_), 1e-6);
        // A base speed of 4 with the weapon's -2.8 added.
        assertEquals(4 + -2.8f, player.m_21133_(Attributes.f_22283_), 1e-6);
        AttributeModifier range = Iterables.getOnlyElement(ModItems.KATANA.get().m_7167_(EquipmentSlot.MAINHAND).get(ForgeMod.ATTACK_RANGE.get()));
        // The katana adds 0.7 to attack range, as a plain addition, in the main hand.
        assertEquals(0.7f, range.m_22218_(), 1e-6);
        assertEquals(AttributeModifier.Operation.ADDITION, range.m_22217_());

        ServerPlayer offHand = TestGame.player(TestGame.level(), 0.5, 64, 0.5, ItemStack.f_41583_, stack(ModItems.KATANA, 1));
        // In the off hand the weapon adds no modifiers, so only the bases of 1 and 4 are read.
        assertEquals(1, offHand.m_21133_(Attributes.f_22281_), 1e-6);
        assertEquals(4, offHand.m_21133_(Attributes.f_22283_), 1e-6);
        assertTrue(ModItems.KATANA.get().m_7167_(EquipmentSlot.OFFHAND).isEmpty());

        // Fireproofing follows the config each time it is checked, so turning it off flips the
        // result until the finally block restores it.
        assertTrue(ModItems.KATANA.get().m_41475_());
        ConfigHandler.SETTINGS.fireproof.set(false);
        try {
            assertFalse(ModItems.KATANA.get().m_41475_());
        } finally {
            ConfigHandler.SETTINGS.fireproof.set(true);
        }
    }

    @Test
    void withoutAnOffHandWeaponNothingChangesAndCreativePlayersKeepTheirItems() {
        // The checks are collected and run together through assertAll, so every item is reported
        // and not just the first failure.
        List<Executable> checks = new ArrayList<>();
        for (var item : List.of(ModItems.ANCIENT_BOX, ModItems.ANCIENT_DYE, ModItems.ANCIENT_GOLD_RANDOMIZER)) {
            ServerPlayer player = TestGame.player(TestGame.level(), 0.5, 64, 0.5, stack(item, 2), weapon(3, "yoyo", 1));
            // In creative mode, each item plays one sound but the stack stays at 2.
            player.m_150110_().f_35937_ = true;
            use(player);
            checks.add(() -> assertEquals(List.of(2, 1), List.of(player.m_21205_().m_41613_(), sounds(player).size()), "creative " + item.getId()));
        }
        // With emeralds in the off hand there is no weapon to act on: both stacks keep their
        // counts, and no message or sound comes.
        for (var item : List.of(ModItems.ANCIENT_DYE, ModItems.ANCIENT_GOLD_RANDOMIZER, ModItems.ANCIENT_GREEN_ABILITY)) {
            ItemStack emeralds = new ItemStack(Items.f_42616_, 3);
            ServerPlayer player = use(stack(item, 2), emeralds);
            checks.add(() -> assertEquals(List.of(2, 3, List.of(), List.of()),
                    List.of(player.m_21205_().m_41613_(), emeralds.m_41613_(), player.getMessages(), sounds(player)), item.getId().toString()));
        }
        assertAll(checks);
    }
}
