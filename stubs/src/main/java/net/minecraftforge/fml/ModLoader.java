// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Forge's start: finds each mod that a META-INF/mods.toml on the class path names, constructs its @Mod class with
 * the mod bus, fires registration (blocks, then items, then the rest), loads the registered configs and registers
 * each @Mod.EventBusSubscriber class of the mod whose Dist matches.
 */
public class ModLoader {
    /**
     * Forge parses the TOML; this regex takes every modId line, so ids in dependency tables also
     * count as mods.
     */
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    /** Returns the mod bus. */
    public static IEventBus loadMods(Dist dist) {
        Bootstrap.m_135870_();
        Language.m_128107_().load("minecraft");
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.get().setModEventBus(modBus);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<String> modIds = new ArrayList<>();
        List<Class<?>> classes = new ArrayList<>();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                List<Class<?>> modClasses = classesBeside(toml, loader);
                try (InputStream in = toml.openStream()) {
                    Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (matcher.find()) {
                        String modId = matcher.group(1);
                        for (Class<?> type : modClasses) {
                            Mod mod = type.getAnnotation(Mod.class);
                            if (mod != null && mod.value().equals(modId)) {
                                type.getDeclaredConstructor().newInstance();
                            }
                        }
                        Language.m_128107_().load(modId);
                        modIds.add(modId);
                    }
                }
                classes.addAll(modClasses);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The mod could not be constructed", e);
        }
        // Only these five registries get a RegisterEvent here; Forge fires one for every registry,
        // blocks and items first.
        for (IForgeRegistry<?> registry : List.<IForgeRegistry<?>>of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.ATTRIBUTES, ForgeRegistries.FEATURES)) {
            modBus.post(new RegisterEvent(registry));
        }
        // Every config is loaded at once here, whatever its type; Forge loads server configs only
        // when a server starts.
        ModLoadingContext.get().configs.forEach(IConfigSpec::load);
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // An empty modid never matches here, while Forge then takes the mod from the same
            // file.
            if (subscriber != null && modIds.contains(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(dist)) {
                subscriber.bus().bus().get().register(type);
            }
        }
        return modBus;
    }

    /** The classes in the directory or jar that holds this mods.toml. */
    private static List<Class<?>> classesBeside(URL toml, ClassLoader loader) throws IOException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            JarURLConnection connection = (JarURLConnection) toml.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
            }
        } else {
            try {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(n -> n.endsWith(".class")).forEach(names::add);
                }
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException e) {
                throw new IOException(e);
            }
        }
        return classes;
    }
}
