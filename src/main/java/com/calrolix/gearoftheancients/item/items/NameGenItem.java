/*
 * Shows the player a sample generated name when used. It does not change any item.
 */
package com.calrolix.gearoftheancients.item.items;

import com.calrolix.gearoftheancients.item.ModItemHandler;
import com.calrolix.gearoftheancients.util.ItemNameHandler;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class NameGenItem extends Item
{
    public NameGenItem(Properties properties) {
        super(properties);
    }
    private static final Random random = new Random();

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> componentList, @NotNull TooltipFlag p_77624_4_) {
        componentList.add(Component.m_237115_("tips." +  this.m_5524_()).m_130940_(ChatFormatting.AQUA));
        super.m_7373_(itemStack, level, componentList, p_77624_4_);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        if (!level.f_46443_) {
            // A list of four weapons gives nextInt(4), so index 0 to 3. The isEmpty guard keeps
            // nextInt from getting 0, which would throw.
            List<Item> weaponList = ModItemHandler.ALL_WEAPONS;
            if (!weaponList.isEmpty()) {
                Item weapon = weaponList.get(random.nextInt(weaponList.size()));
                if (weapon != null) {
                    // A fresh single stack of the chosen weapon is made only to feed the name
                    // generator. It is never given to the player.
                    String name = ItemNameHandler.getGeneratedName(new ItemStack(weapon));
                    if (name != null) {
                        // The name is sent as a translatable component, so a plain string is shown
                        // unchanged unless it matches a translation key.
                        player.m_213846_(Component.m_237115_(name).m_130940_(ChatFormatting.AQUA));
                    }
                }
            }
        }

        return super.m_7203_(level, player, hand);
    }
}
