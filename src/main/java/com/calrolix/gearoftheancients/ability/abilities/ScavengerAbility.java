/*
 * On a break event for a TallGrassBlock or SeagrassBlock, reads the SCAVENGER level from the
 * breaking player's m_21205_() stack and rolls against 0.025 per level. On success it spawns one
 * random SCAVENGED_ITEMS entry as an ItemEntity one block above the broken block, with
 * SoundEvents.f_12275_ played at the player.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SeagrassBlock;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraftforge.event.level.BlockEvent;

public class ScavengerAbility {
    /**
     * Six entries; List.of makes the list unmodifiable and rejects null entries.
     */
    private static final List<Item> SCAVENGED_ITEMS = List.of(
            Items.f_42398_,
            Items.f_42413_,
            Items.f_42500_,
            Items.f_42749_,
            Items.f_42587_,
            Items.f_42401_
    );

    public static void breakBlock(BlockEvent.BreakEvent event) {
        final Player player = event.getPlayer();
        // Subclasses of TallGrassBlock and SeagrassBlock pass the instanceof check too.
        final Block block = event.getState().m_60734_();
        final BlockPos pos = event.getPos();

        if (block instanceof TallGrassBlock || block instanceof SeagrassBlock) {
            final ItemStack stack = player.m_21205_();
            final CompoundTag tag = stack.m_41784_();

            final int abilityLevel = tag.m_128451_(Abilities.SCAVENGER.getTag());

            // Level 4 passes on rolls up to 0.1.
            if (abilityLevel > 0 && player.m_217043_().m_188501_() <= 0.025f * abilityLevel) {
                // The bound is taken from the list size, so adding or removing entries needs no
                // change here.
                final Item dropItem = SCAVENGED_ITEMS.get(player.m_217043_().m_188503_(SCAVENGED_ITEMS.size()));

                if (dropItem != null) {
                    // The pos values are ints widened to doubles with no 0.5 offset, and y is
                    // raised by 1.
                    ItemEntity itemEntity = new ItemEntity(player.f_19853_, pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_(), new ItemStack(dropItem));
                    player.f_19853_.m_7967_(itemEntity);
                    // The sound plays at the player's position, not at the drop.
                    player.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.AMBIENT, 1.0f, 1.8f);
                }
            }
        }
    }
}
