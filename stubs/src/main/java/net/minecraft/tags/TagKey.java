// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** A tag and, in place of the game's data packs, the values bound to it. */
public class TagKey<T> {
    private final ResourceLocation location;
    private final Set<T> values = new HashSet<>();

    public TagKey(ResourceLocation location) { this.location = location; }

    public TagKey<T> bind(T value) {
        values.add(value);
        return this;
    }

    public boolean contains(T value) { return values.contains(value); }
}
