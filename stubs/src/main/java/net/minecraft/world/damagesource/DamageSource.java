// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    /** FALL */
    public static final DamageSource f_19315_ = new DamageSource("fall", null, null);

    private final String msgId;
    @Nullable
    private final Entity entity;
    @Nullable
    private final Entity directEntity;

    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity entity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.entity = entity;
    }

    /** playerAttack */
    public static DamageSource m_19344_(Player player) { return new DamageSource("player", player, player); }

    /** The one who caused it. */
    @Nullable
    public Entity m_7639_() { return entity; }
    @Nullable
    public Entity m_7640_() { return directEntity; }
}
