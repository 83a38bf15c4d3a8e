// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Entries that go into their registry when the mod bus it is attached to fires that registry's RegisterEvent. */
public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = RegistryObject.create(new ResourceLocation(modid, name), registry);
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) { bus.register(new Object() {
        @SubscribeEvent
        public void addEntries(RegisterEvent event) {
            if (event.getForgeRegistry() == registry) {
                entries.forEach((object, supplier) -> registry.register(object.getId(), supplier.get()));
            }
        }
    }); }
}
