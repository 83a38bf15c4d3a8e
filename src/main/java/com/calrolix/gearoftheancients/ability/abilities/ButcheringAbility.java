/*
 * On a death event whose source entity is a player, rolls 0.10 per butchering level from the
 * player's m_21205_() stack and on success runs the victim's loot table again.
 * dropDeathLootOnPlayerKill opens a Forge drop capture on the victim and fills it through
 * dropFromLootTable. dropFromLootTable builds its context with createLootContext. The capture is
 * then closed and the gathered item entities are passed to Forge's living-drops hook, and they are
 * spawned only when that hook returns false.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class ButcheringAbility {

    public static void kill(LivingDeathEvent event) {
        LivingEntity target = event.getEntity();
        Entity attacker = event.getSource().m_7639_();
        if (attacker instanceof Player player) {
            ItemStack stack = player.m_21205_();
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.BUTCHERING.getTag());
            if (abilityLevel > 0) {
                // The threshold is 0.10 per level, so level 5 gives 0.5 and level 10 gives 1.0.
                if (player.m_217043_().m_188501_() <= (0.10F * abilityLevel)) {
                    dropDeathLootOnPlayerKill(target, player);
                }
            }
        }
    }

    public static void dropDeathLootOnPlayerKill(LivingEntity livingEntity, Player player) {
        DamageSource damageSource = DamageSource.m_19344_(player);
        // Read before any drops so the same looting level reaches the Forge drops hook at the end.
        int lootingLevel = ForgeHooks.getLootingLevel(livingEntity, player, damageSource);
        // A fresh list starts the capture, so loot spawned below is gathered for the hook instead
        // of going straight into the world.
        livingEntity.captureDrops(new ArrayList<>());
        // When m_6162_() is true or game rule f_46135_ is off, no loot is made, yet the capture is
        // still closed and an empty collection goes to the hook.
        if (!livingEntity.m_6162_() && livingEntity.f_19853_.m_46469_().m_46207_(GameRules.f_46135_)) {
            dropFromLootTable(livingEntity, player, damageSource);
        }
        // Passing null ends the capture and returns what was gathered since it began.
        Collection<ItemEntity> drops = livingEntity.captureDrops(null);
        // A true result from the hook discards the drops; otherwise each is added to the player's
        // level.
        if (!ForgeHooks.onLivingDrops(livingEntity, damageSource, drops, lootingLevel, true)) {
            drops.forEach(e -> player.f_19853_.m_7967_(e));
        }
    }

    private static void dropFromLootTable(LivingEntity livingEntity, Player player, DamageSource damageSource) {
        ResourceLocation resourceLocation = livingEntity.m_5743_();
        // Throws NullPointerException here if the level's m_7654_() is null, before any loot
        // lookup.
        LootTable lootTable = Objects.requireNonNull(livingEntity.f_19853_.m_7654_()).m_129898_().m_79217_(resourceLocation);
        LootContext.Builder lootContextBuilder = createLootContext(livingEntity, player, damageSource);
        // The builder is finished against parameter set f_81415_, which is why createLootContext
        // fills the victim, position, source and player entries.
        LootContext ctx = lootContextBuilder.m_78975_(LootContextParamSets.f_81415_);
        lootTable.m_230922_(ctx).forEach(livingEntity::m_19983_);
    }

    private static LootContext.Builder createLootContext(LivingEntity livingEntity, Player player, DamageSource damageSource) {
        // The cast means this path only works when the victim's level is a ServerLevel.
        LootContext.Builder lootContextBuilder = (new LootContext.Builder((ServerLevel) livingEntity.f_19853_))
                .m_230911_(livingEntity.m_217043_())
                .m_78972_(LootContextParams.f_81455_, livingEntity)
                .m_78972_(LootContextParams.f_81460_, livingEntity.m_20182_())
                .m_78972_(LootContextParams.f_81457_, damageSource)
                .m_78984_(LootContextParams.f_81458_, damageSource.m_7639_())
                .m_78984_(LootContextParams.f_81459_, damageSource.m_7640_());
        lootContextBuilder = lootContextBuilder.m_78972_(LootContextParams.f_81456_, player)
                .m_78963_(player.m_36336_());
        return lootContextBuilder;
    }
}
