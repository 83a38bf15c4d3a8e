/*
 * Runs the mod's loading for the dedicated-server side first, then creates a server and posts one
 * command-registration event that carries that server's dispatcher. Handlers subscribed during
 * loading can therefore add their commands to it. Afterwards it reads four Forge registries and
 * the dispatcher's tree back out and writes them to standard output.
 */
package example;

import com.mojang.brigadier.tree.CommandNode;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/** Plays Forge's part: starts the mod on a dedicated server, hands it the server's commands, and prints what it registered. */
public class StartOnDedicatedServer {
    public static void main(String[] args) {
        ModLoader.loadMods(Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer();
        // Posting must come after loadMods, or no handler of the mod would be on the bus to
        // receive the dispatcher.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));

        print("Items", ForgeRegistries.ITEMS);
        print("Blocks", ForgeRegistries.BLOCKS);
        print("Effects", ForgeRegistries.MOB_EFFECTS);
        print("Features", ForgeRegistries.FEATURES);
        System.out.println("Commands:");
        server.m_129892_().m_82094_().getRoot().getChildren().forEach(node -> printTree(node, "/"));
    }

    private static void print(String title, IForgeRegistry<?> registry) {
        // Keeps only keys whose m_135827_ value equals the mod id, and sorts their string forms so
        // the listing and its count do not depend on registry order.
        var names = registry.getKeys().stream().filter(key -> key.m_135827_().equals("gearoftheancients")).map(Object::toString).sorted().toList();
        System.out.println(title + " (" + names.size() + "): " + String.join(", ", names));
    }

    /**
     * Walks depth first, adding each node name after a space, and prints only nodes that carry a
     * command, e.g. /gearoftheancients, then /gearoftheancients name generate.
     */
    private static void printTree(CommandNode<CommandSourceStack> node, String prefix) {
        String line = prefix + node.getName();
        if (node.getCommand() != null) {
            System.out.println("  " + line);
        }
        node.getChildren().forEach(child -> printTree(child, line + " "));
    }
}
