/*
 * On a player's attack that passes a roll of 0.05 per RADIANCE level, spawns an AreaEffectCloud
 * owned by the attacker. It shows ParticleTypes.f_123748_ and carries MobEffects.f_19601_. The
 * build-and-place steps match PoisonCloudAbility.attack; only the particle and the carried effect
 * differ, and this class has no tick method.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class RadianceAbility {
    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            final CompoundTag tag = stack.m_41784_();
            final int abilityLevel = tag.m_128451_(Abilities.RADIANCE.getTag());

            if (abilityLevel > 0 && player.m_217043_().m_188501_() <= 0.05f * abilityLevel) {
                // Candidates for placement are players only, found in the attacker's box widened
                // by 4 horizontally and 2 vertically.
                List<Player> list = player.f_19853_.m_45976_(Player.class, player.m_20191_().m_82377_(4.0D, 2.0D, 4.0D));
                AreaEffectCloud areaeffectcloud = new AreaEffectCloud(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_());
                areaeffectcloud.m_19718_(player);
                areaeffectcloud.m_19724_(ParticleTypes.f_123748_);
                areaeffectcloud.m_19712_(2.0F);
                areaeffectcloud.m_19734_(80);
                // Must follow the two setters it reads from; with 2.0 and 80 it is (4.0 - 2.0) /
                // 80 = 0.025.
                areaeffectcloud.m_19738_((4.0F - areaeffectcloud.m_19743_()) / areaeffectcloud.m_19748_());
                // One tick at amplifier 0 each time the cloud applies it.
                areaeffectcloud.m_19716_(new MobEffectInstance(MobEffects.f_19601_, 1, 0));

                // Only the first qualifying player in list order moves the cloud; others in range
                // are ignored.
                if (!list.isEmpty()) {
                    for(LivingEntity livingentity : list) {
                        double d0 = player.m_20280_(livingentity);
                        if (d0 < 16.0D) {
                            areaeffectcloud.m_6034_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                            break;
                        }
                    }
                }

                player.f_19853_.m_46796_(2006, player.m_20183_(), player.m_20067_() ? -1 : 1);
                // Added to the world only after its final position is known.
                player.f_19853_.m_7967_(areaeffectcloud);
            }
        }
    }
}
