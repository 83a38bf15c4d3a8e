// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** A level: its blocks (air where none is set), its entities, and the sounds and events played in it. */
public class Level implements LevelReader {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(null, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(null, new ResourceLocation("the_end"));

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private final List<LevelEvent> levelEvents = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private boolean raining;

    public Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z, source, volume, pitch));
    }

    public void m_46796_(int type, BlockPos pos, int data) { levelEvents.add(new LevelEvent(type, pos, data)); }

    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().m_82381_(box)).toList();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * Flags are ignored and this always returns true, while the game returns false outside the
     * build height or when the state is unchanged.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /** canSeeSky: no block stands at or above the position. */
    public boolean m_45527_(BlockPos pos) {
        // The game judges this by sky light, so see-through blocks such as glass don't block it;
        // here any stored block does.
        return blocks.keySet().stream().noneMatch(p -> p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() >= pos.m_123342_());
    }

    public boolean m_46471_() { return raining; }
    /** What the game's weather sets. */
    public void setRaining(boolean raining) { this.raining = raining; }

    public GameRules m_46469_() { return gameRules; }

    /**
     * Always null here, while a server-side level in the game returns its server.
     */
    @Nullable
    public MinecraftServer m_7654_() { return null; }

    /**
     * Fixed for every dimension here; in the game the end's floor is 0.
     */
    @Override
    public int m_141937_() { return -64; }

    /** The entities in the level, in the order they were added. */
    public List<Entity> getEntities() { return entities; }
    /** The sounds played, in order. */
    public List<Sound> getSounds() { return sounds; }
    /** The level events sent, in order. */
    public List<LevelEvent> getLevelEvents() { return levelEvents; }

    public record Sound(SoundEvent sound, double x, double y, double z, SoundSource source, float volume, float pitch) { }

    public record LevelEvent(int type, BlockPos pos, int data) { }
}
