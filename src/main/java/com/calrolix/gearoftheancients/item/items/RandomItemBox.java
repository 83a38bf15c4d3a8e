/*
 * Works as a loot box: each use gives the player one item from ModItemHandler.getAncientItem,
 * plays a sound and shrinks the used stack. It also rolls its own two tint colors once, stored
 * under the same tag keys as AncientWeapon, with a "set" flag, and it forwards every inventory
 * tick to AbilityEventHandler.
 */
package com.calrolix.gearoftheancients.item.items;

import com.calrolix.gearoftheancients.ability.AbilityEventHandler;
import com.calrolix.gearoftheancients.item.ModItemHandler;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;

public class RandomItemBox extends Item
{
    private static final String NBT_COLOR_BASE = "basecolor";
    private static final String NBT_COLOR_OVERLAY = "overcolor";
    private static final Random random = new Random();

    public RandomItemBox(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> componentList, @NotNull TooltipFlag p_77624_4_) {
        componentList.add(Component.m_237115_("tips." +  this.m_5524_()).m_130940_(ChatFormatting.AQUA));
        super.m_7373_(itemStack, level, componentList, p_77624_4_);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack thisStack = player.m_21120_(hand);
        // The check reads the flag from the player's own level field, not from the level argument.
        if (!player.f_19853_.f_46443_) {
            ItemStack drop = ModItemHandler.getAncientItem(random);
            // The drop goes through Forge's ItemHandlerHelper.giveItemToPlayer, not straight into
            // a fixed slot.
            ItemHandlerHelper.giveItemToPlayer(player, drop);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11749_, SoundSource.AMBIENT, 1f, 1F);
            if (!player.m_7500_()) {
                // The stack in the hand that was used is shrunk. Nothing is taken when
                // m_7500_() is true.
                thisStack.m_41774_(1);
            }
        }

        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_6883_(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
        if (!level.f_46443_) {
            CompoundTag tag = itemStack.m_41784_();
            // As with AncientWeapon, the colors are rolled only once, on the first tick with a
            // false f_46443_.
            setBox(tag, itemStack);
        }
        // Unlike AncientWeapon, this forwards every tick for any holder and any slot, with no
        // main-hand or Player check.
        AbilityEventHandler.inventoryTicks(itemStack, level, entity, slot, selected);
        super.m_6883_(itemStack, level, entity, slot, selected);
    }

    public static void setBox(CompoundTag tag, ItemStack itemStack) {
        if (!tag.m_128471_("set")) {
            setBoxColor(itemStack);
            // The flag is written after the colors. Clearing it makes the next qualifying tick
            // pick new colors.
            tag.m_128379_("set", true);
        }
    }

    public static int getBaseColor(ItemStack stack) {
        return stack.m_41784_().m_128451_(NBT_COLOR_BASE);
    }
    public static int getOverlayColor(ItemStack stack) {
        return stack.m_41784_().m_128451_(NBT_COLOR_OVERLAY);
    }

    public static void setBoxColor(ItemStack stack) {
        // Each value falls in 0 to 0xa06540, exclusive. The key names match AncientWeapon's, so
        // both classes read and write the same tag entries.
        stack.m_41784_().m_128405_(NBT_COLOR_BASE, random.nextInt(0xa06540));
        stack.m_41784_().m_128405_(NBT_COLOR_OVERLAY, random.nextInt(0xa06540));
    }

    /**
     * Tint layer 0 returns the base color, and every other index returns the overlay.
     */
    public static int getItemColor(ItemStack stack, int tintIndex) {
        if (tintIndex == 0) return getBaseColor(stack);
        else return getOverlayColor(stack);
    }
}
