/*
 * Each tick, when the stack's tag holds a positive spider-step level and the entity is a player,
 * this may apply a short effect while the player crouches facing a block. It also clears any web
 * at two heights of the player's body. breakWeb removes and drops one web at a time, so tick calls
 * it once for each position.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SpiderStepAbility {
    public static void tick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        CompoundTag tag = stack.m_41784_();

        if (entity instanceof Player player) {
            int abilityLevel = tag.m_128451_(Abilities.SPIDER_STEP.getTag());

            // The level is read as an int from the stack's tag under the ability's key, and only a
            // positive value enables the steps below.
            if (abilityLevel > 0) {
                // Crouching while facing a solid block lifts the player up it
                if (player.m_6047_()) {
                    Vec3 look = player.m_20154_();

                    float distance = 1.0F;

                    // The probe point is one block ahead along the horizontal parts of the look
                    // vector, at a height offset above the player's y. For a player at x 10.3
                    // looking straight along +x, dx is 11.3. The look vector's vertical part is
                    // ignored.
                    double dx = player.m_20185_() + look.f_82479_ * distance;
                    double dy = player.m_20186_() + player.m_20192_();
                    double dz = player.m_20189_() + look.f_82481_ * distance;

                    BlockPos pos = new BlockPos(dx, dy, dz);
                    Block block1 = level.m_8055_(pos).m_60734_();
                    Block block2 = level.m_8055_(pos.m_7495_()).m_60734_();

                    // Either the probed block or the one beneath it counts, so a one-block step
                    // triggers the effect as well as a wall does.
                    if (block1.m_49966_().m_60838_(level, pos) || block2.m_49966_().m_60838_(level, pos.m_7495_())) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 0, 1));
                    }
                }

                // Web clearing runs whether or not the player is crouching, and it checks the
                // player's own block and the block offset from it.
                breakWeb(player, player.m_20183_());
                breakWeb(player, player.m_20183_().m_7494_());
            }
        }
    }

    private static void breakWeb(Player player, BlockPos pos) {
        Level level = player.f_19853_;

        BlockState web = level.m_8055_(pos);
        // Only WebBlock instances are removed, and any other block at pos is left as it is.
        if (web.m_60734_() instanceof WebBlock) {
            player.m_183634_();
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            level.m_5594_(null, pos, SoundEvents.f_12435_, SoundSource.AMBIENT, 1, 1);
            // The web's state was read before the replacement above, so it is the web that drops.
            Block.m_49950_(web, level, pos);
        }
    }
}
