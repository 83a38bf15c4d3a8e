// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.client.gui.screens;

public class Screen {
    private static boolean shiftDown;

    /** hasShiftDown */
    public static boolean m_96638_() { return shiftDown; }

    /** What the keyboard reports. */
    public static void setShiftDown(boolean down) { shiftDown = down; }
}
