// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.resources;

/** One instance per name, so keys compare with ==, as the game's do. */
public class ResourceKey<T> {
    private static final java.util.Map<String, ResourceKey<?>> KEYS = new java.util.HashMap<>();
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) { this.location = location; }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ResourceKey<T> m_135785_(ResourceKey<?> registry, ResourceLocation location) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(registry + "/" + location, k -> new ResourceKey<>(location));
    }

    @Override
    public String toString() { return "ResourceKey[" + location + "]"; }
}
