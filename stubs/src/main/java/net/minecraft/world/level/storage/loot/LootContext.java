// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootContext {
    private final ServerLevel level;
    private final RandomSource random;
    private final float luck;
    private final Map<LootContextParam<?>, Object> params;

    private LootContext(ServerLevel level, RandomSource random, float luck, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.random = random;
        this.luck = luck;
        this.params = params;
    }

    public RandomSource m_230907_() { return random; }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private RandomSource random;
        private float luck;

        public Builder(ServerLevel level) { this.level = level; }

        public Builder m_230911_(RandomSource random) {
            this.random = random;
            return this;
        }

        public <T> Builder m_78972_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder m_78984_(LootContextParam<T> param, @Nullable T value) {
            if (value == null) {
                params.remove(param);
            } else {
                params.put(param, value);
            }
            return this;
        }

        public Builder m_78963_(float luck) {
            this.luck = luck;
            return this;
        }

        /** create: every parameter the set requires must be there. */
        public LootContext m_78975_(LootContextParamSet set) {
            // The game also throws when a parameter outside the set's allowed ones is present;
            // this stub checks only the required ones.
            if (!params.keySet().containsAll(set.required())) {
                throw new IllegalArgumentException("Missing required parameters: " + set.required());
            }
            return new LootContext(level, random == null ? RandomSource.m_216327_() : random, luck, Map.copyOf(params));
        }
    }
}
