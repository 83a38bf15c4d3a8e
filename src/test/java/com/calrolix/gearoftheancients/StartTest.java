/*
 * Starts the test game and checks what the mod's start-up leaves behind: registry entries for
 * items, the treasure block, the berserk effect and the treasure feature, along with the creative
 * tab icon, config defaults and the command tree. The command tree is walked depth first into
 * space-joined paths, and the resulting list is compared in order. The mod bus returned by the
 * start is reused afterwards to post a colour handler event.
 */
package com.calrolix.gearoftheancients;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.gearoftheancients.block.ModBlocks;
import com.calrolix.gearoftheancients.effect.ModEffects;
import com.calrolix.gearoftheancients.effect.effects.BerserkEffect;
import com.calrolix.gearoftheancients.features.AncientTreasureFeature;
import com.calrolix.gearoftheancients.features.ModFeatures;
import com.calrolix.gearoftheancients.item.ModItems;
import com.calrolix.gearoftheancients.util.ConfigHandler;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theStartRegistersEverythingLoadsTheConfigAndTheCommandTree() throws Exception {
        IEventBus modBus = TestGame.start(Dist.DEDICATED_SERVER);

        int items = 0;
        // Each public RegistryObject field of ModItems must resolve to the registry entry under
        // its own id in the mod namespace; the two counts of 62 tie the fields to the namespace's
        // entries in number.
        for (var field : ModItems.class.getFields()) {
            if (field.get(null) instanceof RegistryObject<?> object) {
                assertSame(object.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("gearoftheancients", object.getId().m_135815_())));
                items++;
            }
        }
        assertEquals(62, items);
        assertEquals(62, ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals("gearoftheancients")).count());
        assertSame(ModBlocks.ANCIENT_TREASURE.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("gearoftheancients:ancient_treasure")));
        assertTrue(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("gearoftheancients:berserk_effect")) instanceof BerserkEffect);
        assertTrue(ForgeRegistries.FEATURES.getValue(new ResourceLocation("gearoftheancients:ancient_treasure")) instanceof AncientTreasureFeature);
        assertSame(ModEffects.BERSERK_EFFECT.get(), ForgeRegistries.MOB_EFFECTS.getValue(ModEffects.BERSERK_EFFECT.getId()));
        assertSame(ModFeatures.ANCIENT_TREASURE_FEATURE.get(), ForgeRegistries.FEATURES.getValue(ModFeatures.ANCIENT_TREASURE_FEATURE.getId()));
        assertEquals(ModItems.ANCIENT_BOX.get(), GearoftheAncients.TAB.m_40787_().m_41720_());

        // The config must already be loaded with its defaults.
        assertEquals(100, ConfigHandler.SETTINGS.greenChance.get());
        assertTrue(ConfigHandler.SETTINGS.soulbound.get());

        MinecraftServer server = TestGame.server();
        List<String> commands = new ArrayList<>();
        // Starts from the dispatcher's root with an empty path, so top-level names get no leading
        // space.
        collect(server.m_129892_().m_82094_().getRoot(), "", commands);
        assertEquals(List.of("gearoftheancients abilities reroll all", "gearoftheancients abilities reroll green",
                "gearoftheancients abilities reroll blue", "gearoftheancients abilities reroll gold",
                "gearoftheancients abilities reroll purple", "gearoftheancients abilities increase green",
                "gearoftheancients abilities increase blue", "gearoftheancients abilities increase gold",
                "gearoftheancients abilities increase purple", "gearoftheancients repaint random",
                "gearoftheancients name generate", "gearoftheancients name rename"), commands);

        // ItemColorHandler is for clients only: a dedicated server does not register it.
        ItemColors colors = new ItemColors();
        modBus.post(new RegisterColorHandlersEvent.Item(colors));
        // No colour handler answers for the box on a dedicated server, so the lookup returns -1.
        assertEquals(-1, colors.m_92676_(new ItemStack(ModItems.ANCIENT_BOX.get()), 0));
        assertNotNull(server.m_129783_());
    }

    /**
     * Records a path for each node that has a command, inner nodes included, then recurses into
     * the children in the tree's order; the node reached through gearoftheancients, abilities,
     * reroll and all yields "gearoftheancients abilities reroll all".
     */
    private static void collect(CommandNode<CommandSourceStack> node, String path, List<String> into) {
        if (node.getCommand() != null) {
            into.add(path);
        }
        node.getChildren().forEach(child -> collect(child, (path.isEmpty() ? "" : path + " ") + child.getName(), into));
    }
}
