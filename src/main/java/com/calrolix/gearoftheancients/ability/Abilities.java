/*
 * Defines every ability as a shared Ability constant, groups them into four colour tiers for
 * random rolls, and maps a stored tag string back to its constant. All 36 constants start at level
 * 1. Most either cap at level 10 and score 1 per level, or cap at level 1 and score 10. CRIT caps
 * at 10 and also scores 10 per level, so a maxed ability adds 10 to a weapon's score except CRIT,
 * which adds 100. Each constant sits in exactly one tier list, and each tag has a matching case in
 * matchAbilityToString.
 */
package com.calrolix.gearoftheancients.ability;

import java.util.List;

import javax.annotation.Nullable;

public class Abilities {
    /**
     * Arguments are tag, starting level, maximum level and score per level. The tag is both the
     * item NBT key that holds this ability's level and the suffix of its translation keys, so a
     * renamed tag no longer matches data already stored under the old one.
     */
    public static Ability FLURRY = new Ability("flurry", 1, 10, 1);
    public static Ability GRAVITY = new Ability("gravity", 1, 10, 1);
    public static Ability SHOCKWAVE = new Ability("shockwave", 1, 10, 1);
    /**
     * CRIT is the only constant with both a ten-level cap and ten score per level, so level 3
     * scores 3 × 10 = 30.
     */
    public static Ability CRIT = new Ability("crit", 1, 10, 10);
    public static Ability COUNTER = new Ability("counter", 1, 10, 1);
    public static Ability FREEZING = new Ability("freezing", 1, 10, 1);
    public static Ability FIREBRAND = new Ability("firebrand", 1, 10, 1);
    public static Ability VENOM = new Ability("venom", 1, 10, 1);
    public static Ability HEALING = new Ability("healing", 1, 10, 1);
    public static Ability LIFESTEAL = new Ability("lifesteal", 1, 10, 1);
    public static Ability NOURISH = new Ability("nourish", 1, 10, 1);
    public static Ability WARDING = new Ability("warding", 1, 10, 1);
    public static Ability MOMENTUM = new Ability("momentum", 1, 10, 1);
    public static Ability PICK_POCKET = new Ability("pick_pocket", 1, 10, 1);
    public static Ability LEVITATE = new Ability("levitate", 1, 10, 1);
    public static Ability BUTCHERING = new Ability("butchering", 1, 10, 1);
    /**
     * A single-level ability scores 10 at its only level, the same as a maxed ten-level ability
     * that scores 1 per level.
     */
    public static Ability ENDERTHROW = new Ability("enderthrow", 1, 1, 10);
    public static Ability FROSTFIRE = new Ability("frostfire", 1, 10, 1);
    public static Ability POSEIDONS_CALL = new Ability("poseidons_call", 1, 1, 10);
    public static Ability ESCAPE_ARTIST = new Ability("escape_artist", 1, 1, 10);
    public static Ability SCAVENGER = new Ability("scavenger", 1, 10, 1);
    public static Ability YOYO = new Ability("yoyo", 1, 1, 10);
    public static Ability REPLENISH = new Ability("replenish", 1, 10, 1);
    public static Ability WATER_BREATHING = new Ability("water_breathing", 1, 1, 10);
    public static Ability DIRTY_MIND = new Ability("dirty_mind", 1, 10, 1);
    public static Ability VOID_STEP = new Ability("void_step", 1, 1, 10);
    public static Ability DEATH_WISH = new Ability("death_wish", 1, 10, 1);
    public static Ability RADIANCE = new Ability("radiance", 1, 10, 1);
    public static Ability POISON_CLOUD = new Ability("poison_cloud", 1, 10, 1);
    public static Ability INDESTRUCTIBLE = new Ability("indestructible", 1, 1, 10);
    public static Ability BOUNDING = new Ability("bounding", 1, 10, 1);
    public static Ability SPIDER_STEP = new Ability("spider_step", 1, 1, 10);
    public static Ability SPRINTER = new Ability("sprinter", 1, 1, 10);
    public static Ability JUGGERNAUT = new Ability("juggernaut", 1, 1, 10);
    public static Ability NIGHT_VISION = new Ability("night_vision", 1, 1, 10);
    public static Ability BERSERK = new Ability("berserk", 1, 10, 1);

    /**
     * The four tier lists feed the four slots in AbilityHelper: green fills ability1, blue
     * ability2, gold ability3 and purple ability4, with every entry equally likely. The sizes are
     * 10, 10, 11 and 5, so once its chance roll passes a purple slot lands on a given ability with
     * odds 1/5 and a gold slot with odds 1/11.
     */
    public static final List<Ability> GREEN_ABILITIES = List.of(CRIT, COUNTER, BUTCHERING, SCAVENGER, DEATH_WISH, MOMENTUM, BOUNDING, GRAVITY, SHOCKWAVE, SPRINTER);
    public static final List<Ability> BLUE_ABILITIES = List.of(FLURRY, WARDING, VENOM, LEVITATE, REPLENISH, FROSTFIRE, FREEZING, FIREBRAND, WATER_BREATHING, NIGHT_VISION);
    public static final List<Ability> GOLD_ABILITIES = List.of(SPIDER_STEP, ENDERTHROW, YOYO, VOID_STEP, NOURISH, LIFESTEAL, HEALING, ESCAPE_ARTIST, RADIANCE, POISON_CLOUD, POSEIDONS_CALL);
    public static final List<Ability> PURPLE_ABILITIES = List.of(INDESTRUCTIBLE, DIRTY_MIND, PICK_POCKET, JUGGERNAUT, BERSERK);

    @Nullable
    public static Ability matchAbilityToString(String ability) {
        // Resolves tag strings read back from item NBT. Any string without a case yields null, so
        // callers must check the result. A null argument throws NullPointerException, because a
        // switch on a String does so.
        return switch (ability) {
            case "flurry" -> FLURRY;
            case "gravity" -> GRAVITY;
            case "shockwave" -> SHOCKWAVE;
            case "crit" -> CRIT;
            case "counter" -> COUNTER;
            case "freezing" -> FREEZING;
            case "firebrand" -> FIREBRAND;
            case "venom" -> VENOM;
            case "healing" -> HEALING;
            case "lifesteal" -> LIFESTEAL;
            case "nourish" -> NOURISH;
            case "warding" -> WARDING;
            case "momentum" -> MOMENTUM;
            case "pick_pocket" -> PICK_POCKET;
            case "levitate" -> LEVITATE;
            case "butchering" -> BUTCHERING;
            case "enderthrow" -> ENDERTHROW;
            case "frostfire" -> FROSTFIRE;
            case "poseidons_call" -> POSEIDONS_CALL;
            case "escape_artist" -> ESCAPE_ARTIST;
            case "scavenger" -> SCAVENGER;
            case "yoyo" -> YOYO;
            case "replenish" -> REPLENISH;
            case "water_breathing" -> WATER_BREATHING;
            case "dirty_mind" -> DIRTY_MIND;
            case "void_step" -> VOID_STEP;
            case "death_wish" -> DEATH_WISH;
            case "radiance" -> RADIANCE;
            case "poison_cloud" -> POISON_CLOUD;
            case "indestructible" -> INDESTRUCTIBLE;
            case "bounding" -> BOUNDING;
            case "spider_step" -> SPIDER_STEP;
            case "sprinter" -> SPRINTER;
            case "juggernaut" -> JUGGERNAUT;
            case "night_vision" -> NIGHT_VISION;
            case "berserk" -> BERSERK;
            default -> null;
        };
    }
}
