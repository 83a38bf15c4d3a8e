package com.calrolix.gearoftheancients.ability.abilities;

import com.calrolix.gearoftheancients.ability.Abilities;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * On a successful roll, pushes the entities around the target away along the attacker's
 * facing.
 */
public class ShockwaveAbility {
    public static void attack(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.f_19853_.f_46443_) {
            final CompoundTag tag = stack.m_41784_();
            final int abilityLevel = tag.m_128451_(Abilities.SHOCKWAVE.getTag());

            if (abilityLevel > 0 && player.m_217043_().m_188501_() <= 0.1f * abilityLevel) {
                // The box is centred on the target and includes the target itself. The attacker is
                // included too if near enough.
                final List<LivingEntity> nearbyLivingEntities = attacker.f_19853_.m_45976_(LivingEntity.class, target.m_20191_().m_82377_(3.0D, 3.0D, 3.0D));

                if (!nearbyLivingEntities.isEmpty()) {
                    // Each entity in the box is pushed once.
                    for (int r = 0; r < nearbyLivingEntities.size(); r++) {
                        final LivingEntity livingTarget = nearbyLivingEntities.get(r);

                        // Only the knockback is conditional. The sound below still plays on the
                        // player's pass.
                        if (livingTarget != player)
                            livingTarget.m_147240_(0.4f, Mth.m_14031_(player.m_146908_() * ((float) Math.PI / 180F)), -Mth.m_14089_(player.m_146908_() * ((float) Math.PI / 180F)));
                        // Plays once per entity, so 4 nearby entities play it 4 times.
                        player.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, attacker.m_5720_(), 1.0f, 1.0f);
                    }
                }
            }
        }
    }
}
