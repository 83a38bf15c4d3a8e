/*
 * Exercises the ancient weapon's hit, inventory-tick and use hooks, and the Forge events for
 * attacks, deaths, block breaks and jumps. It then checks what each ability left on the target,
 * the holder, the level and the stack's tag. TestGame.start must run once before any test. Every
 * test then takes a new level from TestGame.level(), builds a stack with TestGame.weapon from
 * alternating ability names and levels, and gives it to a player. The helpers read back the
 * entities and sounds the test level records, so each assertion sees only what the hooks did in
 * that test.
 */
package com.calrolix.gearoftheancients;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.gearoftheancients.effect.ModEffects;
import com.calrolix.gearoftheancients.item.items.AncientWeapon;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AbilitiesTest {
    @BeforeAll
    static void start() {
        TestGame.start(Dist.DEDICATED_SERVER);
    }

    /**
     * With inLevel false the pillager is never added to the level's entity list, so abilities that
     * search the level cannot pick it, while it can still be handed to a hook as the target.
     */
    private static Pillager pillager(Level level, double x, double y, double z, boolean inLevel) {
        Pillager pillager = new Pillager(level);
        pillager.m_6034_(x, y, z);
        if (inLevel) {
            level.m_7967_(pillager);
        }
        return pillager;
    }

    /**
     * Keeps the level's list order, which the index-based checks on clouds and dropped items rely
     * on.
     */
    private static <T extends Entity> List<T> all(Level level, Class<T> type) {
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Matches by reference, so the argument must be the same sound constant the hooks played.
     */
    private static boolean played(Level level, Object sound) {
        return level.getSounds().stream().anyMatch(s -> s.sound() == sound);
    }

    /**
     * Takes an Object so that vanilla effects and the mod's registered effect share one helper;
     * the tests treat a null result as the effect being absent.
     */
    private static MobEffectInstance effect(LivingEntity entity, Object effect) {
        return entity.m_21124_((net.minecraft.world.effect.MobEffect) effect);
    }

    @Test
    void aHitRunsEveryAttackHook() {
        ServerLevel level = TestGame.level();
        Pillager bystander = pillager(level, 2.5, 64, 0.5, true);
        // Names and levels alternate, so this stack carries nineteen abilities, each at the level
        // beside it.
        ItemStack weapon = TestGame.weapon("crit", 20, "firebrand", 10, "flurry", 10, "freezing", 10, "frostfire", 10,
                "gravity", 10, "healing", 10, "levitate", 10, "lifesteal", 10, "momentum", 3, "nourish", 10, "pick_pocket", 50,
                "shockwave", 10, "venom", 10, "warding", 10, "death_wish", 30, "radiance", 20, "poison_cloud", 20, "berserk", 3);
        ServerPlayer player = TestGame.player(level, -1.5, 64, 0.5, weapon, ItemStack.f_41583_);
        // Starts the value at 10, so the 12 read back later shows nourish adding exactly 2.
        player.m_36324_().m_38705_(10);
        // The target stands outside the level's list, so the random picks of flurry fall on the bystander alone.
        Pillager target = pillager(level, 1.5, 64, 0.5, false);

        // One call to the hit hook fires every attack ability at once, and it must report true.
        assertTrue(weapon.m_41720_().m_7579_(weapon, target, player));

        // The target starts at 20, so 20 - 6 - 6 - 1 leaves 7.
        assertEquals(20 - 6 - 6 - 1, target.m_21223_()); // crit, death wish, berserk's first stack
        // 8 x 20 = 160 ticks.
        assertEquals(8 * 20, target.m_20094_()); // firebrand and frostfire
        assertEquals(20, effect(target, MobEffects.f_19597_).m_19564_()); // freezing outlasts frostfire's amplifier 10
        assertEquals(200, effect(target, MobEffects.f_19620_).m_19557_()); // levitate
        assertTrue(target.m_21023_(MobEffects.f_19602_)); // lifesteal
        assertEquals(400, effect(target, MobEffects.f_19614_).m_19557_()); // venom
        assertTrue(player.m_21023_(MobEffects.f_19601_)); // healing and lifesteal
        assertEquals(120, effect(player, MobEffects.f_19596_).m_19557_()); // momentum
        assertEquals(160, effect(player, MobEffects.f_19617_).m_19557_()); // warding
        assertEquals(12, player.m_36324_().m_38702_()); // nourish
        assertSame(Items.f_42616_, player.m_150109_().f_35974_.get(1).m_41720_()); // pick pocket
        // 0.75 x 13 x 10 = 97.5, well above the bystander's 20, so it ends at 0.
        assertEquals(0, bystander.m_21223_()); // flurry: 0.75 x (1 + 8 + 4) x 10
        // The target stands in block (1, 64, 0), and one block above it is (1, 65, 0), although
        // the bystander started in block (2, 64, 0).
        assertEquals(new BlockPos(1, 65, 0), bystander.m_20183_()); // gravity pulls it above the target
        assertTrue(bystander.m_20184_().f_82481_ > 0); // shockwave pushes it along the attacker's facing
        List<AreaEffectCloud> clouds = all(level, AreaEffectCloud.class);
        // The checks below show index 0 is the radiance cloud and index 1 the poison cloud, by the
        // effect each one carries.
        assertEquals(2, clouds.size()); // radiance and poison cloud, moved onto the nearest player
        assertSame(MobEffects.f_19601_, clouds.get(0).getEffects().get(0).m_19544_());
        assertSame(MobEffects.f_19614_, clouds.get(1).getEffects().get(0).m_19544_());
        // Only the x of the poison cloud is compared with the attacker's, the attacker being the
        // only player here.
        assertEquals(player.m_20185_(), clouds.get(1).m_20185_());
        assertEquals(2, level.getLevelEvents().size());
        assertEquals(1, weapon.m_41784_().m_128451_("berserkStacks"));
        assertEquals(1, weapon.m_41773_()); // the sword's own cost of a hit
        assertTrue(played(level, SoundEvents.f_11913_) && played(level, SoundEvents.f_11874_) && played(level, SoundEvents.f_12275_));
        // The attacker keeps full health, so no ability turned damage back onto it.
        assertEquals(20, player.m_21223_());
    }

    @Test
    void aTickRunsEveryTickHookOfTheHeldWeapon() {
        ServerLevel level = TestGame.level();
        // Rain is set here, and water on the player below, before the single tick that poseidon's
        // call is checked on.
        level.setRaining(true);
        ItemStack weapon = TestGame.weapon("poseidons_call", 1, "replenish", 5, "water_breathing", 10, "yoyo", 1, "dirty_mind", 1,
                "venom", 1, "indestructible", 1, "spider_step", 1, "sprinter", 1, "juggernaut", 1, "night_vision", 1, "berserk", 2);
        // Presets the yoyo state, so one tick is seen to lower yoyoTime from 5 to 4.
        weapon.m_41784_().m_128379_("yoyoSet", true);
        weapon.m_41784_().m_128405_("yoyoTime", 5);
        // Two stacks are stored before the tick, and the berserk effect read back at the end has
        // amplifier 1.
        weapon.m_41784_().m_128405_("berserkStacks", 2);
        // Starting damage of 50 lies far above the final 4, so that check shows the repair
        // happened before juggernaut's costs were added.
        weapon.m_41721_(50);
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, weapon, ItemStack.f_41583_);
        player.setInWater(true);
        player.m_6858_(true);
        player.m_20260_(true);
        // A 100-tick effect that the venom check later expects this tick to have removed.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100));
        // Three of one item near the player; the orb value of 3 checked below matches this count.
        ItemEntity flesh = new ItemEntity(level, 1, 64, 1, new ItemStack(Items.f_42583_, 3));
        level.m_7967_(flesh);
        // The player stands in block (0, 64, 0), so this block is at its feet, and the next two
        // fill the column one block along z, at heights 65 and 64.
        level.m_46597_(new BlockPos(0, 64, 0), Blocks.f_50033_.m_49966_());
        level.m_46597_(new BlockPos(0, 65, 1), Blocks.f_50069_.m_49966_());
        level.m_46597_(new BlockPos(0, 64, 1), Blocks.f_50493_.m_49966_());

        // One tick with slot 0 and selected true, as for the held item, runs every tick ability
        // listed above.
        weapon.m_41720_().m_6883_(weapon, level, player, 0, true);

        assertEquals(60, effect(player, MobEffects.f_19593_).m_19557_()); // poseidon's call
        assertEquals(5, effect(player, MobEffects.f_19605_).m_19564_()); // replenish
        assertTrue(player.m_21023_(MobEffects.f_19608_) && player.m_21023_(MobEffects.f_19592_)); // water breathing at 10
        assertEquals(4, weapon.m_41784_().m_128451_("yoyoTime"));
        assertTrue(flesh.m_213877_()); // dirty mind
        assertEquals(3, all(level, ExperienceOrb.class).get(0).m_20801_());
        assertFalse(player.m_21023_(MobEffects.f_19614_)); // venom
        assertEquals(1, effect(player, MobEffects.f_19620_).m_19564_()); // spider step climbs the stone ahead
        assertTrue(level.m_46859_(new BlockPos(0, 64, 0))); // spider step clears the web
        assertEquals(1, effect(player, MobEffects.f_19596_).m_19564_()); // sprinter
        assertTrue(level.m_46859_(new BlockPos(0, 65, 1)) && level.m_46859_(new BlockPos(0, 64, 1))); // juggernaut
        List<Item> drops = all(level, ItemEntity.class).stream().map(e -> e.m_32055_().m_41720_()).toList();
        // All three placed blocks must appear among the item entities: the one spider step cleared
        // as well as the two juggernaut broke.
        assertTrue(drops.containsAll(List.of(Blocks.f_50033_.m_5456_(), Blocks.f_50069_.m_5456_(), Blocks.f_50493_.m_5456_())));
        assertEquals(4, weapon.m_41773_()); // indestructible repaired it, juggernaut's two blocks cost 2 each
        assertEquals(300, effect(player, MobEffects.f_19611_).m_19557_()); // night vision
        assertEquals(1, effect(player, ModEffects.BERSERK_EFFECT.get()).m_19564_());
    }

    @Test
    void voidStepReturnsAFallingPlayerInTheEndToItsLastSupport() {
        // This level is taken from the shared server for Level.f_46430_ rather than from
        // TestGame.level().
        ServerLevel end = TestGame.server().m_129880_(Level.f_46430_);
        ItemStack weapon = TestGame.weapon("void_step", 1);
        ServerPlayer player = TestGame.player(end, 4.5, 60, 4.5, weapon, ItemStack.f_41583_);
        // The support block is under the player's start, and the first tick runs while the player
        // stands on it.
        end.m_46597_(new BlockPos(4, 59, 4), Blocks.f_50069_.m_49966_());
        // This first tick must come before the fall, so the weapon has a standing position to
        // return the player to.
        weapon.m_41720_().m_6883_(weapon, end, player, 0, true);
        player.m_6034_(4.5, -10, 4.5);
        // The player is placed at y -10, far below the support, with a fall distance of 70 for the
        // second tick to act on.
        player.f_19789_ = 70;

        weapon.m_41720_().m_6883_(weapon, end, player, 0, true);

        // The player is back in the block above the support, (4, 60, 4), with the fall distance
        // cleared and 2 health taken from 20.
        assertEquals(new BlockPos(4, 60, 4), player.m_20183_());
        assertEquals(0, player.f_19789_);
        assertEquals(18, player.m_21223_());
        assertTrue(played(end, SoundEvents.f_11852_));
    }

    @Test
    void useThrowsAPearlEscapesUpwardsAndStoresTheYoyoReturn() {
        ServerLevel level = TestGame.level();
        ItemStack weapon = TestGame.weapon("enderthrow", 1, "escape_artist", 1, "yoyo", 1);
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, weapon, ItemStack.f_41583_);
        // The block at (0, 70, 0) gives the escape a roof to land on, and the player ends on top
        // of it at y 71.
        level.m_46597_(new BlockPos(0, 70, 0), Blocks.f_50069_.m_49966_());

        weapon.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);

        ThrownEnderpearl pearl = all(level, ThrownEnderpearl.class).get(0);
        assertSame(player, pearl.m_37282_());
        assertSame(Items.f_42584_, pearl.m_7846_().m_41720_());
        assertEquals(new BlockPos(0, 71, 0), player.m_20183_()); // onto the roof, under open sky
        assertEquals(2, weapon.m_41773_()); // a point for the pearl, one for the escape
        assertTrue(weapon.m_41784_().m_128471_("yoyoSet"));
        assertEquals(72, weapon.m_41784_().m_128459_("Ypos"));
        assertEquals(600, effect(player, MobEffects.f_19596_).m_19557_());
    }

    @Test
    void thePearlOrEscapeThatSpendsTheLastDurabilityPointBreaksTheWeapon() {
        for (String ability : List.of("enderthrow", "escape_artist")) {
            ServerLevel level = TestGame.level();
            ItemStack weapon = TestGame.weapon(ability, 1);
            // Damage one below the value from m_41776_ leaves a single point, which either ability
            // then spends.
            weapon.m_41721_(weapon.m_41776_() - 1);
            ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, weapon, ItemStack.f_41583_);
            level.m_46597_(new BlockPos(0, 70, 0), Blocks.f_50069_.m_49966_());

            weapon.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);

            // The ability name is the failure message, showing which loop pass did not break the
            // weapon.
            assertTrue(weapon.m_41619_(), ability);
        }
    }

    @Test
    void gameEventsRunCounterButcheringScavengerAndBounding() {
        ServerLevel level = TestGame.level();
        // Each of these abilities is triggered by its own posted event below rather than by the
        // weapon's hooks.
        ItemStack weapon = TestGame.weapon("counter", 10, "butchering", 10, "scavenger", 40, "bounding", 5);
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, weapon, ItemStack.f_41583_);
        Pillager attacker = pillager(level, 2, 64, 0, true);

        // A hit of 3 from the pillager on the player; with counter at 10 the attacker's health
        // falls from 20 to 16.
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, new DamageSource("mob", attacker, attacker), 3));
        assertEquals(16, attacker.m_21223_());

        // The attacker's death, credited to the player, must drop at least one item of type
        // f_42583_.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(attacker, DamageSource.m_19344_(player)));
        assertTrue(all(level, ItemEntity.class).stream().anyMatch(e -> e.m_32055_().m_41720_() == Items.f_42583_));

        // Counts the item entities first, so the checks below see only what the two breaks add.
        int items = all(level, ItemEntity.class).size();
        // The same position is broken twice with different block states, and only one of them may
        // add an item.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, new BlockPos(5, 64, 5), Blocks.f_50034_.m_49966_(), player));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, new BlockPos(5, 64, 5), Blocks.f_50069_.m_49966_(), player));
        List<ItemEntity> found = all(level, ItemEntity.class);
        assertEquals(items + 1, found.size()); // the grass, not the stone
        // The new entity is appended at index items, and it sits one block above the broken
        // position.
        assertEquals(new BlockPos(5, 65, 5), found.get(items).m_20183_());

        player.m_6858_(true);
        // With bounding at 5, the jump sets the vertical velocity to 0.65.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(player));
        assertEquals(0.65, player.m_20184_().f_82480_, 1.0E-6);
    }

    @Test
    void levelZeroAndAClientLevelDoNothing() {
        ServerLevel level = TestGame.level();
        // With no pairs, every ability on this stack is at level zero.
        ItemStack plain = TestGame.weapon();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, plain, ItemStack.f_41583_);
        player.m_6858_(true);
        Pillager target = pillager(level, 1.5, 64, 0.5, true);
        plain.m_41720_().m_7579_(plain, target, player);
        plain.m_41720_().m_6883_(plain, level, player, 0, true);
        plain.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(20, target.m_21223_());
        // Only the player and the target exist afterwards, so neither a pearl nor a cloud was
        // spawned, and no sound was recorded.
        assertTrue(level.getSounds().isEmpty() && level.getEntities().size() == 2);
        assertNull(effect(player, MobEffects.f_19596_));

        // A second level built with true; the same hooks run on it must change nothing, although
        // this stack has four abilities.
        Level client = new Level(Level.f_46428_, true);
        ItemStack weapon = TestGame.weapon("crit", 20, "momentum", 3, "night_vision", 1, "enderthrow", 1);
        // The player is created in the server level and then also added to the client level's
        // list.
        ServerPlayer clientPlayer = TestGame.player(level, 0.5, 64, 0.5, weapon, ItemStack.f_41583_);
        client.m_7967_(clientPlayer);
        Pillager clientTarget = pillager(client, 1.5, 64, 0.5, true);
        weapon.m_41720_().m_7579_(weapon, clientTarget, clientPlayer);
        weapon.m_41720_().m_6883_(weapon, client, clientPlayer, 0, true);
        weapon.m_41720_().m_7203_(client, clientPlayer, InteractionHand.MAIN_HAND);
        assertEquals(20, clientTarget.m_21223_());
        assertNull(effect(clientPlayer, MobEffects.f_19596_));
        assertNull(effect(clientPlayer, MobEffects.f_19611_));
        // Only the player and the target are listed, so enderthrow threw no pearl.
        assertEquals(2, client.getEntities().size());
    }

    @Test
    void gravityAndShockwaveReachEveryNearbyEntityButTheAttacker() {
        ServerLevel level = TestGame.level();
        ItemStack weapon = TestGame.weapon("gravity", 10, "flurry", 10, "shockwave", 10);
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, weapon, ItemStack.f_41583_);
        // The bystander starts three blocks away along z, and the target is kept out of the
        // level's list.
        Pillager bystander = pillager(level, 1.5, 64, 3.5, true);
        Pillager target = pillager(level, 1.5, 64, 0.5, false);

        // The attacker comes first in the level's list: gravity and shockwave pass over it, flurry picks it or the bystander.
        for (int i = 0; i < 20; i++) {
            weapon.m_41720_().m_7579_(weapon, target, player);
        }
        // Twenty hits leave the attacker in its block, with no horizontal velocity and full
        // health, whichever entity flurry picked.
        assertEquals(new BlockPos(0, 64, 0), player.m_20183_());
        assertEquals(0, player.m_20184_().f_82479_);
        assertEquals(0, player.m_20184_().f_82481_);
        assertEquals(20, player.m_21223_());
        // Gravity still pulls the bystander to the block above the target's block (1, 64, 0).
        assertEquals(new BlockPos(1, 65, 0), bystander.m_20183_());
        assertTrue(bystander.m_20184_().f_82481_ > 0);
    }

    @Test
    void berserkStacksStopAtTheAbilityLevel() {
        ServerLevel level = TestGame.level();
        ItemStack weapon = TestGame.weapon("berserk", 2);
        ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, weapon, ItemStack.f_41583_);
        Pillager target = pillager(level, 1.5, 64, 0.5, true);
        // Health 100, so four hits cannot kill it.
        target.m_21153_(100);

        for (int i = 0; i < 4; i++) {
            weapon.m_41720_().m_7579_(weapon, target, player);
        }

        // The stacks stop at 2, the berserk level, after four hits.
        assertEquals(2, weapon.m_41784_().m_128451_("berserkStacks"));
        // Each hit deals one more than the stacks held before it: 0+1, 1+1, 2+1 and 2+1, so 100 -
        // 9 = 91.
        assertEquals(100 - 1 - 2 - 3 - 3, target.m_21223_());
        assertTrue(weapon.m_41720_() instanceof AncientWeapon);
    }

    @Test
    void eachBerserkWeaponDecaysOneStackEverySixtyTicksWhateverElseIsCarried() {
        ServerLevel level = TestGame.level();
        // Both players hold a berserk 3 weapon; one also carries a second berserk weapon, the
        // other a weapon without abilities.
        List<ItemStack> held = List.of(TestGame.weapon("berserk", 3), TestGame.weapon("berserk", 3));
        List<ItemStack> carried = List.of(TestGame.weapon("berserk", 3), TestGame.weapon());
        Pillager target = pillager(level, 1.5, 64, 0.5, true);
        target.m_21153_(100);
        List<ServerPlayer> players = new java.util.ArrayList<>();
        for (int p = 0; p < 2; p++) {
            ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5, held.get(p), ItemStack.f_41583_);
            // The carried stack goes to inventory index 5, the slot number passed to its tick
            // below.
            player.m_150109_().f_35974_.set(5, carried.get(p));
            // One hit gives each held weapon a single stack.
            held.get(p).m_41720_().m_7579_(held.get(p), target, player);
            players.add(player);
        }

        // Both hooks run every tick for each player, and each held stack must keep 1 through tick
        // 60 and drop to 0 on tick 61, whatever the carried weapon is.
        for (int tick = 1; tick <= 61; tick++) {
            for (int p = 0; p < 2; p++) {
                held.get(p).m_41720_().m_6883_(held.get(p), level, players.get(p), 0, true);
                // Slot 5 with selected false, as for an item that is carried but not held.
                carried.get(p).m_41720_().m_6883_(carried.get(p), level, players.get(p), 5, false);
            }
            for (ItemStack weapon : held) {
                assertEquals(tick <= 60 ? 1 : 0, weapon.m_41784_().m_128451_("berserkStacks"), "tick " + tick);
            }
        }
    }
}
