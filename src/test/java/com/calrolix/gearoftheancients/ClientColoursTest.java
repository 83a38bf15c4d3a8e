/*
 * Starts the test game on the client side and posts the colour-handler event on the mod bus with a
 * new ItemColors. It then checks the box and every weapon: tint index 0 must return the stack's
 * basecolor int, and index 1 its overcolor int.
 */
package com.calrolix.gearoftheancients;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calrolix.gearoftheancients.item.ModItemHandler;
import com.calrolix.gearoftheancients.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ClientColoursTest {
    @Test
    void aClientRegistersTheStackColoursOfTheBoxAndEveryWeapon() {
        IEventBus modBus = TestGame.start(Dist.CLIENT);
        ItemColors colours = new ItemColors();
        modBus.post(new RegisterColorHandlersEvent.Item(colours));

        List<Item> items = new ArrayList<>(ModItemHandler.ALL_WEAPONS);
        // The box goes first, so it gets i = 1.
        items.add(0, ModItems.ANCIENT_BOX.get());
        int i = 0;
        for (Item item : items) {
            ItemStack stack = new ItemStack(item);
            // The values differ per item: i = 1 gives base 0x10203 and over 0xa0653f, and i = 2
            // gives 0x20406 and 0xa0653e.
            int base = 0x10203 * ++i, over = 0xa06540 - i;
            stack.m_41784_().m_128405_("basecolor", base);
            stack.m_41784_().m_128405_("overcolor", over);
            // The registry name labels any failed assertion.
            String name = String.valueOf(ForgeRegistries.ITEMS.getKey(item));
            assertEquals(base, colours.m_92676_(stack, 0), name);
            assertEquals(over, colours.m_92676_(stack, 1), name);
        }
    }
}
