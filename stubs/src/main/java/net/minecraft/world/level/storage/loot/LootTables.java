// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Reads data/<namespace>/loot_tables/<path>.json from the class path, as the game reads its data packs. */
public class LootTables {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** get: an unknown table is the empty one. */
    public LootTable m_79217_(ResourceLocation id) { return tables.computeIfAbsent(id, LootTables::load); }

    private static LootTable load(ResourceLocation id) {
        String file = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        try (InputStream in = LootTables.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) {
                return LootTable.f_79105_;
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Unlike the game, this keeps only minecraft:item entries and drops their conditions,
            // functions and quality, and rolls must be a plain integer, where the game also takes
            // a range object.
            List<LootTable.Pool> pools = json.has("pools") ? json.getAsJsonArray("pools").asList().stream().map(JsonElement::getAsJsonObject)
                    .map(pool -> new LootTable.Pool(pool.get("rolls").getAsInt(), pool.getAsJsonArray("entries").asList().stream()
                            .map(JsonElement::getAsJsonObject).filter(e -> e.get("type").getAsString().equals("minecraft:item"))
                            .map(e -> new LootTable.Entry(new ResourceLocation(e.get("name").getAsString()), e.has("weight") ? e.get("weight").getAsInt() : 1))
                            .toList()))
                    .toList() : List.of();
            return new LootTable(pools);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
