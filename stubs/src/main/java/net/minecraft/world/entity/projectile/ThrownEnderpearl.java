// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ThrownEnderpearl extends Entity {
    private final LivingEntity owner;
    private ItemStack item = ItemStack.f_41583_;

    /** Thrown from just below the owner's eyes. */
    public ThrownEnderpearl(Level level, LivingEntity owner) {
        super(level, 0.25F, 0.25F);
        this.owner = owner;
        m_6034_(owner.m_20185_(), owner.m_20186_() + owner.m_20192_() - 0.1, owner.m_20189_());
    }

    public LivingEntity m_37282_() { return owner; }
    public void m_37446_(ItemStack item) { this.item = item.m_41777_(); }
    public ItemStack m_7846_() { return item; }

    /** shootFromRotation: flies along the rotation at the velocity, with the shooter's own movement added. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double rad = Math.PI / 180;
        Vec3 direction = new Vec3(-Math.sin(yRot * rad) * Math.cos(xRot * rad), -Math.sin((xRot + zRot) * rad), Math.cos(yRot * rad) * Math.cos(xRot * rad));
        Vec3 shot = direction.m_82541_().m_82490_(velocity);
        Vec3 own = shooter.m_20184_();
        m_20334_(shot.f_82479_ + own.f_82479_, shot.f_82480_, shot.f_82481_ + own.f_82481_);
    }
}
