/*
 * Drives the mod's death handling through the Forge event bus and checks what ends up in a level
 * or in an inventory. The first test raises the box chance and the four fragment chances, posts a
 * player kill, and compares the item entities in the order they were spawned. The other two post a
 * drops event followed by clone events. They check that a dead player's ancient weapon is taken
 * out of the drop list, stored, and handed back once. Each config value a test changes is restored
 * in a finally block, because the settings are shared static state that outlives the test.
 */
package com.calrolix.gearoftheancients;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.gearoftheancients.item.ModItems;
import com.calrolix.gearoftheancients.util.ConfigHandler;
import com.calrolix.gearoftheancients.util.SoulboundHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DropsTest {
    @BeforeAll
    static void start() {
        TestGame.start(Dist.DEDICATED_SERVER);
    }

    /**
     * Collects the item of every item entity, in the level's entity order, so a test can compare
     * both which drops appeared and the order they were spawned in.
     */
    private static List<Item> dropped(ServerLevel level) {
        return level.getEntities().stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList();
    }

    @Test
    void aKillByAPlayerDropsABoxAndFragmentsAndNoOtherDeathDoes() {
        // The box chance and the four fragment chances, in the same order as the expected drops
        // below; at 10000 each of the five rolls is expected to pass.
        List<ForgeConfigSpec.IntValue> weights = List.of(ConfigHandler.SETTINGS.dropChance, ConfigHandler.SETTINGS.greenFragChance,
                ConfigHandler.SETTINGS.blueFragChance, ConfigHandler.SETTINGS.goldFragChance, ConfigHandler.SETTINGS.purpleFragChance);
        weights.forEach(w -> w.set(10000));
        try {
            ServerLevel level = TestGame.level();
            ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_, ItemStack.f_41583_);
            Pillager mob = new Pillager(level);
            mob.m_6034_(3.7, 64, 2.2);

            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(mob, DamageSource.m_19344_(player)));

            assertEquals(List.of(ModItems.ANCIENT_BOX.get(), ModItems.ANCIENT_GREEN_ABILITY_FRAGMENT.get(), ModItems.ANCIENT_BLUE_ABILITY_FRAGMENT.get(),
                    ModItems.ANCIENT_GOLD_ABILITY_FRAGMENT.get(), ModItems.ANCIENT_PURPLE_ABILITY_FRAGMENT.get()), dropped(level));
            // Index 1 skips the one entity that sits ahead of the drops in the level, so this
            // picks out the box, which is the first drop.
            ItemEntity box = (ItemEntity) level.getEntities().get(1);
            // The box lands on the mob's block: the position 3.7, 64, 2.2 set above floors to 3,
            // 64, 2.
            assertEquals(new BlockPos(3, 64, 2), box.m_20183_());
            // A box carries a base colour tag from the moment it drops.
            assertTrue(box.m_32055_().m_41784_().m_128441_("basecolor"));

            // At the lowest weight, each looting level on the killer's weapon adds one percent.
            weights.forEach(w -> w.set(1));
            ItemStack looting = new ItemStack(Items.f_42398_);
            // Level 100 lifts each lowest-weight roll by 100 percent, which is why all five drops
            // are still expected.
            looting.m_41663_(Enchantments.f_44982_, 100);
            ServerLevel looted = TestGame.level();
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Pillager(looted),
                    DamageSource.m_19344_(TestGame.player(looted, 0.5, 64, 0.5, looting, ItemStack.f_41583_))));
            assertEquals(5, dropped(looted).size());

            ServerLevel other = TestGame.level();
            Pillager killer = new Pillager(other);
            // A kill whose source is another mob and not a player must drop nothing.
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Pillager(other), new DamageSource("mob", killer, killer)));
            // A player killed by a player drops nothing either, so a player victim rules the drops
            // out even when the killer is a player.
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(TestGame.player(other, 0, 64, 0, ItemStack.f_41583_, ItemStack.f_41583_),
                    DamageSource.m_19344_(TestGame.player(other, 1, 64, 0, ItemStack.f_41583_, ItemStack.f_41583_))));
            // A level of its own keeps the drops from the earlier kills out of this empty check.
            assertEquals(List.of(), dropped(other));
        } finally {
            // Puts each weight back to its default even when an assertion fails.
            weights.forEach(w -> w.set(w.getDefault()));
        }
    }

    private static ItemEntity drop(ServerLevel level, ItemStack stack) {
        return new ItemEntity(level, 0, 64, 0, stack);
    }

    @Test
    void aDeadPlayersWeaponsComeBackWithTheRebornPlayer() {
        ServerLevel level = TestGame.level();
        ServerPlayer dead = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_, ItemStack.f_41583_);
        // A weapon with a colour, an ability tag and a custom name, so the round trip can be
        // checked for the whole tag and the name.
        ItemStack weapon = TestGame.weapon("crit", 4);
        weapon.m_41784_().m_128405_("basecolor", 1234);
        weapon.m_41784_().m_128359_("ability1", "crit");
        weapon.m_41714_(net.minecraft.network.chat.Component.m_237115_("Wolf's Bane"));
        ItemEntity kept = drop(level, weapon);
        ItemEntity dirt = drop(level, new ItemStack(Items.f_42583_, 5));
        // A mutable list, because the handler removes the ancient weapon from it and leaves the
        // dirt in place.
        List<ItemEntity> drops = new ArrayList<>(List.of(kept, dirt));

        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(dead, DamageSource.f_19315_, drops, 0, false));
        assertEquals(List.of(dirt), drops);

        ServerPlayer reborn = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_, ItemStack.f_41583_);
        // The true flag marks the clone as a respawn after death; the stored weapon is expected in
        // the first main inventory slot.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(reborn, dead, true));
        ItemStack back = reborn.m_150109_().f_35974_.get(0);
        assertSame(ModItems.ANCIENT_SWORD.get(), back.m_41720_());
        // The whole tag must come back equal, not just the item type.
        assertEquals(weapon.m_41784_(), back.m_41784_());
        assertEquals("Wolf's Bane", back.m_41786_().getString());

        // The weapons are handed out once.
        ServerPlayer again = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_, ItemStack.f_41583_);
        // A second clone from the same dead player finds the store used up and leaves slot 0
        // empty.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(again, dead, true));
        assertTrue(again.m_150109_().f_35974_.get(0).m_41619_());
    }

    @Test
    void withSoulboundOffOrACloneThatIsNoDeathNothingIsCarriedOver() {
        ServerLevel level = TestGame.level();
        ServerPlayer dead = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_, ItemStack.f_41583_);
        // Soulbound is off only around the drops event and is switched back on in the finally
        // block, so the clone below runs with it on.
        ConfigHandler.SETTINGS.soulbound.set(false);
        List<ItemEntity> drops = new ArrayList<>(List.of(drop(level, TestGame.weapon("crit", 1))));
        try {
            MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(dead, DamageSource.f_19315_, drops, 0, false));
        } finally {
            ConfigHandler.SETTINGS.soulbound.set(true);
        }
        // With soulbound off, the weapon stays in the drop list.
        assertEquals(1, drops.size());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_, ItemStack.f_41583_), dead, true));
        // Nothing was stored, so the dead player has no handler to read back.
        assertNull(SoulboundHandler.getSoulboundHandler(dead));

        ServerPlayer alive = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_, ItemStack.f_41583_);
        List<ItemEntity> keptDrops = new ArrayList<>(List.of(drop(level, TestGame.weapon("crit", 1))));
        // This time the weapon is stored, because soulbound is on again.
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(alive, DamageSource.f_19315_, keptDrops, 0, false));
        ServerPlayer back = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_, ItemStack.f_41583_);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(back, alive, false)); // back from the end: no death
        ServerPlayer neverDied = TestGame.player(level, 0.5, 64, 0.5, ItemStack.f_41583_, ItemStack.f_41583_);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(neverDied, back, true)); // nothing stored
        // Both new players stay empty: the clone that is not a death hands nothing out, and the
        // clone from back finds nothing, because the store belongs to alive.
        assertTrue(back.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_));
        assertTrue(neverDied.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_));
        // The store stays in the original player's persistent data, under SoulboundItems, with a
        // non-zero StoredStacks count.
        assertNotEquals(0, alive.getPersistentData().m_128469_("SoulboundItems").m_128451_("StoredStacks"));
    }
}
