/*
 * Boosts one named ability on the AncientWeapon in the off hand when used. The work is handed to
 * AbilityHelper.increaseAbility with the ability key given at construction.
 */
package com.calrolix.gearoftheancients.item.items;

import com.calrolix.gearoftheancients.ability.AbilityHelper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class IncreaseAbilityItem extends Item
{
    /**
     * The ability key passed to AbilityHelper.increaseAbility. It is fixed per registered item.
     */
    private final String ability;
    public IncreaseAbilityItem(Properties properties, String ability) {
        super(properties);
        this.ability = ability;
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> componentList, @NotNull TooltipFlag p_77624_4_) {
        // The tooltip key is built from this item's own description id, so each registered
        // instance needs its own "tips." translation entry.
        componentList.add(Component.m_237115_("tips." +  this.m_5524_()).m_130940_(ChatFormatting.AQUA));
        super.m_7373_(itemStack, level, componentList, p_77624_4_);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // Nothing happens when f_46443_ is true. Super's result is still returned either way.
        if (!level.f_46443_) {
            ItemStack offStack = player.m_21206_();
            if (!offStack.m_41619_()) {
                // The target is the off-hand stack, whichever hand triggered the use. An empty off
                // hand or a non-AncientWeapon is ignored.
                if (offStack.m_41720_() instanceof AncientWeapon) {
                    CompoundTag tag = offStack.m_41784_();
                    AbilityHelper.increaseAbility(player, tag, this.ability);
                }
            }
        }

        return super.m_7203_(level, player, hand);
    }
}
