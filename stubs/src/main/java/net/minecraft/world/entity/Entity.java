// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.entity;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public Level f_19853_;
    public float f_19789_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private final float width, height;
    private boolean sprinting, shiftKeyDown, inWater, silent, removed;
    private int remainingFireTicks;
    private final RandomSource random = RandomSource.m_216327_();
    private CompoundTag persistentData;
    private Collection<ItemEntity> captureDrops;

    protected Entity(Level level, float width, float height) {
        this.f_19853_ = level;
        this.width = width;
        this.height = height;
    }

    /** The entity type's name, as in its id and loot table. */
    String typeName() { return getClass().getSimpleName().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(); }

    public BlockPos m_20183_() { return new BlockPos(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); }

    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public float m_20192_() { return height * 0.85F; }

    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** getLookAngle: the unit vector of its rotation. */
    public Vec3 m_20154_() {
        double pitch = xRot * Math.PI / 180, yaw = -yRot * Math.PI / 180;
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 movement) { deltaMovement = movement; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    public boolean m_6047_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean m_20069_() { return inWater; }
    /** What the game computes from the fluid around it. */
    public void setInWater(boolean inWater) { this.inWater = inWater; }
    public boolean m_20067_() { return silent; }
    public void m_20225_(boolean silent) { this.silent = silent; }

    /**
     * Unlike the game, which lowers the ticks of a living entity by its fire protection
     * enchantments, this stub uses the full seconds times 20.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public int m_20094_() { return remainingFireTicks; }
    public void m_183634_() { f_19789_ = 0; }

    /** discard: it leaves the level. */
    public void m_146870_() {
        removed = true;
        f_19853_.getEntities().remove(this);
    }

    public boolean m_213877_() { return removed; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public RandomSource m_217043_() { return random; }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    /** spawnAtLocation: into the captured drops while Forge captures them, else into the level. */
    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_()) {
            return null;
        }
        // Unlike the game, this stub also spawns on the client side, where the game returns null,
        // and sets no pickup delay on the item.
        ItemEntity itemEntity = new ItemEntity(f_19853_, x, y, z, stack);
        if (captureDrops != null) {
            captureDrops.add(itemEntity);
        } else {
            f_19853_.m_7967_(itemEntity);
        }
        return itemEntity;
    }

    public void m_213846_(Component message) {
    }

    public int m_8088_() { return 0; }

    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, m_8088_()); }

    /** Forge */
    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    /** Forge: starts capturing spawned drops; null ends it and returns them. */
    public Collection<ItemEntity> captureDrops(@Nullable Collection<ItemEntity> value) {
        Collection<ItemEntity> captured = captureDrops;
        captureDrops = value;
        return captured;
    }
}
