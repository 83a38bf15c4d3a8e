/*
 * Re-rolls both tint colors of the AncientWeapon in the off hand through
 * AncientWeapon.setGearColor. It plays a sound and takes one dye item from the main hand unless
 * m_7500_() is true.
 */
package com.calrolix.gearoftheancients.item.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class RandomColorItem extends Item
{
    public RandomColorItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> componentList, @NotNull TooltipFlag p_77624_4_) {
        // The tooltip uses a fixed key, unlike the sibling items that build theirs from the
        // description id.
        componentList.add(Component.m_237115_("tips.gearoftheancients.dyeitem").m_130940_(ChatFormatting.AQUA));
        super.m_7373_(itemStack, level, componentList, p_77624_4_);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // No f_46443_ check guards this body, so it runs whatever that flag is.
        ItemStack thisStack = player.m_21205_();
        ItemStack offStack = player.m_21206_();
        if (!offStack.m_41619_()) {
            // Only an AncientWeapon is recolored. Any other off-hand item leaves both stacks
            // unchanged.
            if (offStack.m_41720_() instanceof AncientWeapon) {
                AncientWeapon.setGearColor(offStack);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12436_, SoundSource.AMBIENT, 1f, 1F);
                if (!player.m_7500_()) {
                    thisStack.m_41774_(1);
                }
            }

        }


        return super.m_7203_(level, player, hand);
    }
}
