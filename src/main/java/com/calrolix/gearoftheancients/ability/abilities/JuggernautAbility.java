/*
 * While a player with a non-empty main hand is in the m_20142_() state, each tick of a stack with
 * a JUGGERNAUT level probes the block one step ahead along the look vector and the block beneath
 * it. Each block that the ironPickaxe or ironShovel probe stack accepts through m_41735_ is
 * replaced with the default state of Blocks.f_50016_. A sound is played, and Block.m_49950_ and
 * the AncientWeapon's m_6813_ are then called.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;
import com.calrolix.gearoftheancients.item.items.AncientWeapon;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class JuggernautAbility {
    public static void tick(ItemStack stack, Level level, Entity entity, int pItemSlot, boolean pIsSelected) {
        if (entity instanceof Player player) {
            final CompoundTag tag = stack.m_41784_();
            // Only checks that the main-hand slot is not empty; nothing here checks that the
            // ticked stack is the one in that slot.
            if (!player.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                final int abilityLevel = tag.m_128451_(Abilities.JUGGERNAUT.getTag());

                if (abilityLevel > 0) {
                    if (player.m_20142_()) {
                        Vec3 v3d = player.m_20154_();
                        final float radius = 1;

                        // One unit along the x and z parts of the look vector, so facing straight
                        // along +X from x = 10.4 gives x0 = 11.4 and leaves z0 unchanged; y0
                        // ignores the vector's y part.
                        final double x0 = player.m_20185_() + v3d.f_82479_ * radius;
                        final double y0 = player.m_20186_() + player.m_20192_();
                        final double z0 = player.m_20189_() + v3d.f_82481_ * radius;

                        // The double constructor floors each coordinate, so 11.4 falls in block 11
                        // and -0.3 in block -1.
                        final BlockPos lookPos = new BlockPos(x0, y0, z0);

                        Block wall = level.m_8055_(lookPos).m_60734_();
                        Block belowWall = level.m_8055_(lookPos.m_7495_()).m_60734_();
                        Item weapon = stack.m_41720_();

                        if (weapon instanceof AncientWeapon ancientWeapon) {
                            // Built only as probes for m_41735_; they never enter the world or an
                            // inventory.
                            ItemStack ironPickaxe = new ItemStack(Items.f_42385_);
                            ItemStack ironShovel = new ItemStack(Items.f_42384_);

                            // The two positions are tested separately, so in one tick neither,
                            // either or both may be replaced.
                            if (ironPickaxe.m_41735_(wall.m_49966_()) || ironShovel.m_41735_(wall.m_49966_())) {
                                level.m_46597_(lookPos, Blocks.f_50016_.m_49966_());
                                // nextInt(1) always returns 0, so the pitch is always 0.5.
                                level.m_5594_(null, lookPos, SoundEvents.f_11913_, SoundSource.BLOCKS, 0.15f, new Random().nextInt(1) + 0.5f);
                                // Gets the block's default state, not the state read from the
                                // world, and runs after the position already holds the
                                // replacement.
                                Block.m_49950_(wall.m_49966_(), level, lookPos);
                                ancientWeapon.m_6813_(stack, level, wall.m_49966_(), lookPos, player);
                            }
                            if (ironPickaxe.m_41735_(belowWall.m_49966_()) || ironShovel.m_41735_(belowWall.m_49966_())) {
                                level.m_46597_(lookPos.m_7495_(), Blocks.f_50016_.m_49966_());
                                level.m_5594_(null, lookPos.m_7495_(), SoundEvents.f_11913_, SoundSource.BLOCKS, 0.15f, new Random().nextInt(1) + 0.5f);
                                Block.m_49950_(belowWall.m_49966_(), level, lookPos.m_7495_());
                                ancientWeapon.m_6813_(stack, level, belowWall.m_49966_(), lookPos.m_7495_(), player);
                            }
                        }
                    }
                }
            }
        }
    }
}
