/*
 * Defines the mod's settings as a Forge config spec. A shared builder is filled by one Settings
 * instance and then built into spec. Settings groups two on/off switches, five drop weights and
 * four ability percentages under three sections. Each field keeps its value handle so other code
 * can call get() on it, as SoulboundHandler does with soulbound.
 */
package com.calrolix.gearoftheancients.util;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigHandler {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Static fields initialise in textual order, so SETTINGS must be created before spec is built;
     * building first would produce a spec without any of these entries.
     */
    public static final Settings SETTINGS = new Settings(BUILDER);

    public static final ForgeConfigSpec spec = BUILDER.build();

    public static class Settings {
        public final ForgeConfigSpec.BooleanValue soulbound;
        public final ForgeConfigSpec.BooleanValue fireproof;
        public final ForgeConfigSpec.IntValue dropChance;
        public final ForgeConfigSpec.IntValue greenFragChance;
        public final ForgeConfigSpec.IntValue blueFragChance;
        public final ForgeConfigSpec.IntValue goldFragChance;
        public final ForgeConfigSpec.IntValue purpleFragChance;
        public final ForgeConfigSpec.IntValue greenChance;
        public final ForgeConfigSpec.IntValue blueChance;
        public final ForgeConfigSpec.IntValue goldChance;
        public final ForgeConfigSpec.IntValue purpleChance;

        Settings(ForgeConfigSpec.Builder builder) {
            // Each push is closed by a matching pop before the next section opens, so every entry
            // lands under exactly one of the three section paths.
            builder.push("Settings");

            soulbound = builder
                    .define("Ancient Weapons are Soulbound and will not be lost on death",true);

            fireproof = builder
                    .define("Ancient Weapons are Fire Proof and will not be destroyed in lava",true);

            builder.pop();

            builder.push("Drop Chances");

            // Each drop weight is limited to the range 1 through 10000 and defaults to 50.
            dropChance = builder
                    .defineInRange("Ancient Box Drop Weight per Kill",50, 1, 10000);

            greenFragChance = builder
                    .defineInRange("Ancient Green Ability Fragment Drop Weight per Attack",50,1,10000);

            blueFragChance = builder
                    .defineInRange("Ancient Blue Ability Fragment Box Drop Weight per Attack",50,1,10000);

            goldFragChance = builder
                    .defineInRange("Ancient Gold Ability Fragment Box Drop Weight per Attack",50,1,10000);

            purpleFragChance = builder
            .defineInRange("Ancient Purple Ability Fragment Box Drop Weight per Attack",50,1,10000);

            builder.pop();

            builder.push("Ability Chances");

            // These percentages run from 1 to 100, so GREEN defaults to a certain roll at 100
            // while PURPLE defaults to 10, one chance in ten.
            greenChance = builder
                    .defineInRange("Percent Chance to roll a GREEN Ability on Ancient Weapon Creation", 100, 1, 100);

            blueChance = builder
                    .defineInRange("Percent Chance to roll a BLUE Ability on Ancient Weapon Creation",80,1,100);

            goldChance = builder
                    .defineInRange("Percent Chance to roll a GOLD Ability on Ancient Weapon Creation", 35, 1, 100);

            purpleChance = builder
                    .defineInRange("Percent Chance to roll a PURPLE Ability on Ancient Weapon Creation",10,1,100);

            builder.pop();
        }
    }
}
