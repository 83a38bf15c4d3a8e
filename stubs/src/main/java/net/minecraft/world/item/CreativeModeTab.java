// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public abstract class CreativeModeTab {
    private final String label;
    private ItemStack iconItemStack;

    public CreativeModeTab(String label) { this.label = label; }

    /** makeIcon */
    public abstract ItemStack m_6976_();

    /** getIconItem */
    public ItemStack m_40787_() {
        if (iconItemStack == null) {
            iconItemStack = m_6976_();
        }
        return iconItemStack;
    }

    /** getDisplayName */
    public Component m_40786_() { return Component.m_237115_("itemGroup." + label); }
}
