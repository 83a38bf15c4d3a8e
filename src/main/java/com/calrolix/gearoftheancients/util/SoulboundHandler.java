/*
 * Keeps ancient weapons across a player's death. retainDrops pulls qualifying drops out of the
 * death drop list and writes copies into the player's persistent data. After the respawn clone,
 * transferItems reads them back, clears the stored record and the handler's map entry, and adds
 * the stacks to the new player's inventory. Handlers live in a static map keyed by the dying
 * Player, so both steps must look up the handler with that same Player.
 */
package com.calrolix.gearoftheancients.util;

import com.calrolix.gearoftheancients.item.items.AncientWeapon;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SoulboundHandler {

    /**
     * An entry is added on first lookup and removed only by transferItems.
     */
    private static final HashMap<Player, SoulboundHandler> handlerMap = new HashMap<>();
    public static final String soulboundTag = "SoulboundItems";
    public static final String storedStacksTag = "StoredStacks";
    public static final String stackTag = "Stack";
    private final Player player;

    /**
     * Because the map uses the Player object as its key, a different Player instance gets a
     * separate handler.
     */
    public static SoulboundHandler getOrCreateSoulboundHandler(Player player) {
        if (getSoulboundHandler(player) != null)
            return getSoulboundHandler(player);
        else return createSoulboundHandler(player);
    }


    @Nullable
    public static SoulboundHandler getSoulboundHandler(Player player) {
        return handlerMap.get(player);
    }

    public static SoulboundHandler createSoulboundHandler(Player player) {
        SoulboundHandler newHandler = new SoulboundHandler(player);
        handlerMap.put(player, newHandler);
        return newHandler;
    }

    /**
     * Returns true whenever a record exists, even one written with a count of zero when nothing
     * qualified; in that case transferItems adds nothing.
     */
    public static boolean hasStoredDrops(Player player) {
        return hasSerializedDrops(player);
    }

    private SoulboundHandler(Player playerIn) {
        this.player = playerIn;
    }

    public void retainDrops(Collection<ItemEntity> eventDrops) {

        List<ItemEntity> retainedDrops = Lists.newArrayList();

        for (ItemEntity eventDrop : eventDrops) {
            ItemStack item = eventDrop.m_32055_();
            // The soulbound setting is checked for each drop. When it is off, nothing is retained,
            // but an empty record is still written below.
            if ((item.m_41720_() instanceof AncientWeapon) && ConfigHandler.SETTINGS.soulbound.get()) {
                retainedDrops.add(eventDrop);
            }
        }

        // Removal waits until after the loop, because removing from eventDrops while iterating
        // over it would break the iteration.
        retainedDrops.forEach((dropItem) -> eventDrops.remove(dropItem));
        serializeDrops(retainedDrops);
    }

    private void serializeDrops(Collection<ItemEntity> drops) {
        CompoundTag soulData = new CompoundTag();
        // The count tells deserializeDrops which keys exist: two kept weapons give StoredStacks 2,
        // with keys Stack0 and Stack1.
        soulData.m_128405_(storedStacksTag, drops.size());

        int counter = 0;

        for(ItemEntity drop : drops) {
            ItemStack stack = drop.m_32055_().m_41777_();

            if(stack != null) {
                CompoundTag serializedStack = stack.serializeNBT();
                soulData.m_128365_(stackTag + counter, serializedStack);
                counter ++;
            }
        }

        player.getPersistentData().m_128365_(soulboundTag, soulData);
    }

    private static boolean hasSerializedDrops(Player player) {
        return player.getPersistentData().m_128441_(soulboundTag);
    }

    private List<ItemStack> deserializeDrops() {
        List<ItemStack> deserialized = Lists.newArrayList();

        CompoundTag soulData = player.getPersistentData().m_128469_(soulboundTag);
        // With a count of 2, c runs 1 and then 0, so stacks come back in the reverse of their
        // stored order.
        int counter = soulData.m_128451_(storedStacksTag) - 1;

        for(int c = counter; c >= 0; c-- ) {
            CompoundTag nbt = soulData.m_128469_(stackTag+c);
            ItemStack stack = ItemStack.m_41712_(nbt);
            if(!stack.m_41619_()) {
                deserialized.add(stack);
            }
            soulData.m_128473_(stackTag + c);
        }

        // The record is cleared once its stacks have been read, so the same drops cannot be handed
        // out by a later clone.
        player.getPersistentData().m_128473_(soulboundTag);
        return deserialized;
    }

    /**
     * Call this only on the original player's handler. The stacks go into rebornPlayer's m_150109_
     * one at a time, in the order deserializeDrops returned them.
     */
    public void transferItems(Player rebornPlayer) {
        List<ItemStack> retainedDrops = deserializeDrops();
        // The stored drops are read once, so this handler's map entry is removed whether or not
        // anything was retained.
        handlerMap.remove(this.player);
        if(retainedDrops.isEmpty()) {
            return;
        }

        for (ItemStack item : retainedDrops) {
            rebornPlayer.m_150109_().m_36054_(item);
        }
    }
}
