// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Pools of item entries: each pool rolls its count of times and draws one entry by weight each roll. */
public class LootTable {
    public static final LootTable f_79105_ = new LootTable(List.of());

    private final List<Pool> pools;

    public LootTable(List<Pool> pools) { this.pools = pools; }

    public ObjectArrayList<ItemStack> m_230922_(LootContext context) {
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        for (Pool pool : pools) {
            int total = pool.entries().stream().mapToInt(Entry::weight).sum();
            for (int roll = 0; roll < pool.rolls() && total > 0; roll++) {
                int pick = context.m_230907_().m_188503_(total);
                for (Entry entry : pool.entries()) {
                    pick -= entry.weight();
                    if (pick < 0) {
                        items.add(new ItemStack(ForgeRegistries.ITEMS.getValue(entry.item())));
                        break;
                    }
                }
            }
        }
        return items;
    }

    public record Pool(int rolls, List<Entry> entries) { }

    public record Entry(ResourceLocation item, int weight) { }
}
