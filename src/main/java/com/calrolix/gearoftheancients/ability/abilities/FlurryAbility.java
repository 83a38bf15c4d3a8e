/*
 * On a player's hit, a roll of 0.1 per flurry level draws one random living entity near the target
 * and hurts it. The damage is 0.75 times the player's f_22281_ attribute times the level, using a
 * DamageSource built from the player. The target itself, the player and any IronGolem are
 * excluded.
 */
package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FlurryAbility {

    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            int abilityLevel = tag.m_128451_(Abilities.FLURRY.getTag());
            if (abilityLevel > 0) {
                if (player.m_217043_().m_188501_() <= (0.1F * abilityLevel)) {
                    // With an attribute of 8 at level 2, damage is 0.75 × 8 × 2 = 12.0.
                    float damage = (float) (0.75 * player.m_21133_(Attributes.f_22281_) * abilityLevel);
                    // The search box is the target's m_20191_() grown by 2 on X and Z but only
                    // 0.25 on Y.
                    List<LivingEntity> nearbyLivingEntities = attacker.f_19853_.m_45976_(LivingEntity.class, target.m_20191_().m_82377_(2,0.25, 2));
                    if (!nearbyLivingEntities.isEmpty()) {
                        // Only one entity is drawn, so drawing an excluded one wastes the proc;
                        // fewer other entities nearby means more wasted procs.
                        LivingEntity hurtTarget = nearbyLivingEntities.get(player.m_217043_().m_188503_(nearbyLivingEntities.size()));
                        if(hurtTarget != null && hurtTarget != target && hurtTarget != player && !(hurtTarget instanceof IronGolem)) {
                            hurtTarget.m_6469_(DamageSource.m_19344_(player), damage);
                            // The sound plays at the original target's position, not at the entity
                            // that was hurt.
                            player.f_19853_.m_5594_(null, target.m_20183_(), SoundEvents.f_11913_, SoundSource.AMBIENT, 1.0F, 1.0F);
                        }
                    }
                }
            }
        }
    }
}
