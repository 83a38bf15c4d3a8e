// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();
    private final String name;

    public ForgeRegistry(String name) { this.name = name; }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        // Any reused key or object throws at any time, with no lock after registration as Forge
        // has.
        if (entries.containsKey(key) || entries.containsValue(value)) {
            throw new IllegalStateException("Registry " + name + " already holds " + key + " or that object");
        }
        entries.put(key, value);
    }

    @Override
    public synchronized V getValue(ResourceLocation key) { return entries.get(key); }
    @Override
    public synchronized ResourceLocation getKey(V value) { return entries.inverse().get(value); }
    @Override
    public synchronized boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
    @Override
    public synchronized Set<ResourceLocation> getKeys() { return Set.copyOf(entries.keySet()); }

    @Override
    public String toString() { return name; }
}
