/*
 * Keeps a fall-back position for players carrying a stack with void step, in the dimension whose
 * key equals Level.f_46430_. Each tick setSafety records the block under the player when it offers
 * full upward support. Once the player's block y is -10 or lower and nothing supports them,
 * teleportToSafePos moves them onto the last recorded block, plays a sound and may deal 2 damage.
 * setSafety runs before the height check, so the stored position is the newest one seen.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SupportType;
import net.minecraft.world.level.block.state.BlockState;

public class VoidStepAbility {
    public static void tick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        CompoundTag tag = stack.m_41784_();

        if (entity instanceof Player player) {
            int abilityLevel = tag.m_128451_(Abilities.VOID_STEP.getTag());

            if (abilityLevel > 0) {
                voidstep(player, tag);
            }
        }
    }

    private static void voidstep(Player player, CompoundTag tag) {
        Level level = player.f_19853_;

        if (level.m_46472_() == Level.f_46430_) {
            BlockPos pos = player.m_20183_();

            setSafety(tag, player);

            if (pos.m_123342_() <= -10) {
                teleportToSafePos(player, tag);
            }
        }
    }

    private static boolean canSupport(LevelReader levelReader, BlockPos pos, Direction direction) {
        BlockState blockstate = levelReader.m_8055_(pos);
        // Upward support from any block in the BlockTags set is rejected outright; otherwise the
        // block must give full support on the asked face.
        return direction == Direction.UP && blockstate.m_204336_(BlockTags.f_13056_) ? false : blockstate.m_60659_(levelReader, pos, direction, SupportType.FULL);
    }

    private static void setSafety(CompoundTag tag, Player player) {
        Level level = player.f_19853_;
        BlockPos pos = player.m_20183_().m_7495_();

        if (canSupport(level, pos, Direction.UP)) {
            // The coordinates are stored as doubles under posX, posY and posZ, and they are only
            // overwritten when a supporting block is found.
            tag.m_128347_("posX", pos.m_123341_());
            tag.m_128347_("posY", pos.m_123342_());
            tag.m_128347_("posZ", pos.m_123343_());
        }
    }

    private static void teleportToSafePos(Player player, CompoundTag tag) {
        Level level = player.f_19853_;
        BlockPos pos = player.m_20183_().m_7495_();

        // At y -10 or below the teleport happens only when the block under the player gives no
        // support, so standing on a solid block down there does nothing.
        if (!canSupport(level, pos, Direction.UP)) {
            double posX = tag.m_128459_("posX");
            // Adding 1 to y puts the player on top of the stored block, and adding 0.5 to x and z
            // centres them on it, so stored (4, 60, -7) becomes (4.5, 61, -6.5).
            double posY = tag.m_128459_("posY") + 1;
            double posZ = tag.m_128459_("posZ");

            player.f_19789_ = 0;
            player.m_6021_(posX + 0.5, posY, posZ + 0.5);
            // The pitch is 0.4 divided by a value from 0.8 to 1.2, which gives about 0.33 to 0.5.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11852_, SoundSource.AMBIENT, 1.5F, 0.4F / (player.m_217043_().m_188501_() * 0.4F + 0.8F));

            // The 2 damage is skipped when the checked player ability flag is set.
            if (!player.m_150110_().f_35937_) {
                player.m_6469_(DamageSource.f_19315_, 2);
            }
        }
    }
}
