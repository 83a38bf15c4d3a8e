/*
 * A MobEffect whose behaviour comes only from the category and colour given to its constructor.
 */
package com.calrolix.gearoftheancients.effect.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BerserkEffect extends MobEffect {

    public BerserkEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }
}
