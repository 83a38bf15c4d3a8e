/*
 * Ties two hooks to the POISON_CLOUD level. attack sometimes spawns an AreaEffectCloud, owned by
 * the attacking player, that carries MobEffects.f_19614_. tick strips that same effect from the
 * living holder. The cloud starts at the attacker's position but moves onto the first listed
 * player within range, so the holder sheds what the cloud applies while the stack keeps ticking.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PoisonCloudAbility {
    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            final CompoundTag tag = stack.m_41784_();
            final int abilityLevel = tag.m_128451_(Abilities.POISON_CLOUD.getTag());

            // Half the common rate: level 4 passes on rolls up to 0.2.
            if (abilityLevel > 0 && player.m_217043_().m_188501_() <= 0.05f * abilityLevel) {
                // Only Player instances are gathered, from the attacker's m_20191_() box grown
                // with m_82377_(4.0, 2.0, 4.0).
                List<Player> list = player.f_19853_.m_45976_(Player.class, player.m_20191_().m_82377_(4.0D, 2.0D, 4.0D));
                AreaEffectCloud areaeffectcloud = new AreaEffectCloud(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_());
                areaeffectcloud.m_19718_(player);
                areaeffectcloud.m_19724_(ParticleTypes.f_123799_);
                areaeffectcloud.m_19712_(2.0F);
                areaeffectcloud.m_19734_(80);
                // Reads m_19743_() and m_19748_(), so it must follow the two setters above; if
                // they read back 2.0 and 80, this is (4.0 - 2.0) / 80 = 0.025.
                areaeffectcloud.m_19738_((4.0F - areaeffectcloud.m_19743_()) / areaeffectcloud.m_19748_());
                areaeffectcloud.m_19716_(new MobEffectInstance(MobEffects.f_19614_, 80, 0));

                // Moves the cloud to the first player in list order whose m_20280_ value from the
                // attacker is under 16.0, then stops; with no match it stays at the attacker.
                if (!list.isEmpty()) {
                    for(LivingEntity livingentity : list) {
                        double d0 = player.m_20280_(livingentity);
                        if (d0 < 16.0D) {
                            areaeffectcloud.m_6034_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                            break;
                        }
                    }
                }

                // Data is -1 or 1 depending on m_20067_().
                player.f_19853_.m_46796_(2006, player.m_20183_(), player.m_20067_() ? -1 : 1);
                // The cloud is added last, once every property and its final position are set.
                player.f_19853_.m_7967_(areaeffectcloud);
            }
        }
    }

    public static void tick(ItemStack stack, Level level, Entity entity, int pItemSlot, boolean pIsSelected) {
        final CompoundTag tag = stack.m_41784_();
        if (entity instanceof LivingEntity livingEntity) {
            final int abilityLevel = tag.m_128451_(Abilities.POISON_CLOUD.getTag());

            if (abilityLevel > 0) {
                if (livingEntity.m_21023_(MobEffects.f_19614_)) {
                    // Removes f_19614_ on every tick it is present, whatever its source, not only
                    // from this ability's clouds.
                    livingEntity.m_21195_(MobEffects.f_19614_);
                }
            }
        }
    }
}
