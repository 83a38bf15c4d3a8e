/*
 * Routes game activity to the individual ability classes. Three plain static entry points pass one
 * item callback for inventory ticks, hits or item use to every ability that reacts to it. The
 * @SubscribeEvent methods, which the class annotation registers on Forge's event bus, forward
 * hurt, death, block-break and jump events. This class does no per-ability filtering, so each
 * listed ability class receives every call on its route, in the listed order. Every route except
 * the jump handler first requires the relevant level's f_46443_ flag to be false.
 */
package com.calrolix.gearoftheancients.ability;

import com.calrolix.gearoftheancients.ability.abilities.BerserkAbility;
import com.calrolix.gearoftheancients.ability.abilities.BoundingAbility;
import com.calrolix.gearoftheancients.ability.abilities.ButcheringAbility;
import com.calrolix.gearoftheancients.ability.abilities.CounterAbility;
import com.calrolix.gearoftheancients.ability.abilities.CritAbility;
import com.calrolix.gearoftheancients.ability.abilities.DeathWishAbility;
import com.calrolix.gearoftheancients.ability.abilities.DirtyMindAbility;
import com.calrolix.gearoftheancients.ability.abilities.EnderThrowAbility;
import com.calrolix.gearoftheancients.ability.abilities.EscapeArtistAbility;
import com.calrolix.gearoftheancients.ability.abilities.FirebrandAbility;
import com.calrolix.gearoftheancients.ability.abilities.FlurryAbility;
import com.calrolix.gearoftheancients.ability.abilities.FreezingAbility;
import com.calrolix.gearoftheancients.ability.abilities.FrostfireAbility;
import com.calrolix.gearoftheancients.ability.abilities.GravityAbility;
import com.calrolix.gearoftheancients.ability.abilities.HealingAbility;
import com.calrolix.gearoftheancients.ability.abilities.IndestructibleAbility;
import com.calrolix.gearoftheancients.ability.abilities.JuggernautAbility;
import com.calrolix.gearoftheancients.ability.abilities.LevitateAbility;
import com.calrolix.gearoftheancients.ability.abilities.LifeStealAbility;
import com.calrolix.gearoftheancients.ability.abilities.MomentumAbility;
import com.calrolix.gearoftheancients.ability.abilities.NightVisionAbility;
import com.calrolix.gearoftheancients.ability.abilities.NourishAbility;
import com.calrolix.gearoftheancients.ability.abilities.PickPocketAbility;
import com.calrolix.gearoftheancients.ability.abilities.PoisonCloudAbility;
import com.calrolix.gearoftheancients.ability.abilities.PoseidonsCallAbility;
import com.calrolix.gearoftheancients.ability.abilities.RadianceAbility;
import com.calrolix.gearoftheancients.ability.abilities.ReplenishAbility;
import com.calrolix.gearoftheancients.ability.abilities.ScavengerAbility;
import com.calrolix.gearoftheancients.ability.abilities.ShockwaveAbility;
import com.calrolix.gearoftheancients.ability.abilities.SpiderStepAbility;
import com.calrolix.gearoftheancients.ability.abilities.SprinterAbility;
import com.calrolix.gearoftheancients.ability.abilities.VenomAbility;
import com.calrolix.gearoftheancients.ability.abilities.VoidStepAbility;
import com.calrolix.gearoftheancients.ability.abilities.WardingAbility;
import com.calrolix.gearoftheancients.ability.abilities.WaterBreathingAbility;
import com.calrolix.gearoftheancients.ability.abilities.YoYoAbility;
import com.calrolix.gearoftheancients.item.items.AncientWeapon;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = "gearoftheancients")
public class AbilityEventHandler {

    /**
     * Not an event listener, so it runs only when other code calls it with the ticking stack.
     * Fourteen abilities are ticked here. Venom, PoisonCloud and Berserk also appear in attack,
     * and YoYo also appears in use, so those classes are reached by more than one route.
     */
    public static void inventoryTicks(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // When the level's f_46443_ flag is true, no ability ticks at all.
        if (!level.f_46443_) {
            PoseidonsCallAbility.tick(stack, level, entity, slot, selected);
            ReplenishAbility.tick(stack, level, entity, slot, selected);
            WaterBreathingAbility.tick(stack, level, entity, slot, selected);
            YoYoAbility.tick(stack, level, entity, slot, selected);
            DirtyMindAbility.tick(stack, level, entity, slot, selected);
            VoidStepAbility.tick(stack, level, entity, slot, selected);
            PoisonCloudAbility.tick(stack, level, entity, slot, selected);
            VenomAbility.tick(stack, level, entity, slot, selected);
            IndestructibleAbility.tick(stack, level, entity, slot, selected);
            SpiderStepAbility.tick(stack, level, entity, slot, selected);
            SprinterAbility.tick(stack, level, entity, slot, selected);
            JuggernautAbility.tick(stack, level, entity, slot, selected);
            NightVisionAbility.tick(stack, level, entity, slot, selected);
            BerserkAbility.tick(stack, level, entity, slot, selected);
        }
    }

    /**
     * Passes one hit to nineteen ability classes in order, each receiving the same stack, target
     * and attacker. An ability later in the list sees whatever state earlier ones left on the two
     * entities.
     */
    public static void attack(ItemStack stack, LivingEntity targetEntity, LivingEntity sourceEntity) {
        // The flag is read from the attacker's level (f_19853_), not the target's.
        if (!sourceEntity.f_19853_.f_46443_) {
            CritAbility.attack(stack, targetEntity, sourceEntity);
            FirebrandAbility.attack(stack, targetEntity, sourceEntity);
            FlurryAbility.attack(stack, targetEntity, sourceEntity);
            FreezingAbility.attack(stack, targetEntity, sourceEntity);
            FrostfireAbility.attack(stack, targetEntity, sourceEntity);
            GravityAbility.attack(stack, targetEntity, sourceEntity);
            HealingAbility.attack(stack, targetEntity, sourceEntity);
            LevitateAbility.attack(stack, targetEntity, sourceEntity);
            LifeStealAbility.attack(stack, targetEntity, sourceEntity);
            MomentumAbility.attack(stack, targetEntity, sourceEntity);
            NourishAbility.attack(stack, targetEntity, sourceEntity);
            PickPocketAbility.attack(stack, targetEntity, sourceEntity);
            ShockwaveAbility.attack(stack, targetEntity, sourceEntity);
            VenomAbility.attack(stack, targetEntity, sourceEntity);
            WardingAbility.attack(stack, targetEntity, sourceEntity);
            DeathWishAbility.attack(stack, targetEntity, sourceEntity);
            RadianceAbility.attack(stack, targetEntity, sourceEntity);
            PoisonCloudAbility.attack(stack, targetEntity, sourceEntity);
            BerserkAbility.attack(stack, targetEntity, sourceEntity);
        }
    }

    /**
     * Only the player reaches the three abilities; level is used just for the flag check.
     */
    public static void use(Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        if (!level.f_46443_) {
            EnderThrowAbility.useItem(player);
            EscapeArtistAbility.useItem(player);
            YoYoAbility.useItem(player);
        }
    }

    /**
     * Subscribes to LivingAttackEvent despite the method name. The flag comes from the attacked
     * entity's level, and no weapon check happens here, so CounterAbility.hurt receives every such
     * event that passes the flag check.
     */
    @SubscribeEvent
    public static void livingHurtEventHandler(LivingAttackEvent event) {
        if (!event.getEntity().f_19853_.f_46443_) {
            CounterAbility.hurt(event);
        }
    }

    /**
     * Every death event that passes the flag check reaches ButcheringAbility.kill, with no weapon
     * check at this level.
     */
    @SubscribeEvent
    public static void livingDeathEventHandler(LivingDeathEvent event) {
        if (!event.getEntity().f_19853_.f_46443_) {
            ButcheringAbility.kill(event);
        }
    }

    /**
     * ScavengerAbility runs only when the breaking player's level flag is false and the stack from
     * m_21205_() is an AncientWeapon. Any other held item skips it.
     */
    @SubscribeEvent
    public static void breakEventHandler(BlockEvent.BreakEvent event) {
        if (!event.getPlayer().f_19853_.f_46443_) {
            if (event.getPlayer().m_21205_().m_41720_() instanceof AncientWeapon) {
                ScavengerAbility.breakBlock(event);
            }
        }
    }

    /**
     * Unlike the other routes, this one has no f_46443_ check. BoundingAbility.jump is called
     * whatever that flag's value, whenever the jumping entity's m_21205_() stack is an
     * AncientWeapon.
     */
    @SubscribeEvent
    public static void jumpEventHandler(LivingEvent.LivingJumpEvent event) {
        if (event.getEntity().m_21205_().m_41720_() instanceof AncientWeapon) {
            BoundingAbility.jump(event);
        }
    }
}
