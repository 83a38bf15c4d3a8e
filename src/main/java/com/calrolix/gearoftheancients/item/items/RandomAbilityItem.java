/*
 * Rerolls abilities on the AncientWeapon in the off hand, then plays a sound and uses up one of
 * these items. The constructor's ability key picks between rerolling a single ability and rolling
 * the whole set.
 */
package com.calrolix.gearoftheancients.item.items;

import com.calrolix.gearoftheancients.ability.AbilityHelper;

import java.util.List;
import java.util.Objects;
import java.util.Random;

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

public class RandomAbilityItem extends Item
{
    /**
     * "abilityALL" rerolls every ability. Any other value is passed to AbilityHelper.rerollAbility
     * as a single ability to reroll.
     */
    private final String ability;
    private static final Random random = new Random();
    public RandomAbilityItem(Properties properties, String ability) {
        super(properties);
        this.ability = ability;
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> componentList, @NotNull TooltipFlag p_77624_4_) {
        componentList.add(Component.m_237115_("tips." +  this.m_5524_()).m_130940_(ChatFormatting.AQUA));
        super.m_7373_(itemStack, level, componentList, p_77624_4_);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        if (!level.f_46443_) {
            // The stack shrunk below is always the main-hand one, found here by slot and not by
            // the hand argument.
            ItemStack thisStack = player.m_21205_();
            ItemStack offStack = player.m_21206_();
            if (!offStack.m_41619_()) {
                if (offStack.m_41720_() instanceof AncientWeapon) {
                    offStack.m_41784_();
                    // For example, a key of "abilityALL" calls setRandomAbilities. A key of
                    // "ability2" rerolls only that one through rerollAbility.
                    if (Objects.equals(ability, "abilityALL")) {
                        AbilityHelper.setRandomAbilities(offStack);
                    } else AbilityHelper.rerollAbility(offStack, this.ability);
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_12436_, SoundSource.AMBIENT, 1f, 1F);
                    // When m_7500_() is true, nothing is taken.
                    if (!player.m_7500_()) {
                        thisStack.m_41774_(1);
                    }
                }
            }
        }

        return super.m_7203_(level, player, hand);
    }
}
