// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key, null); }

    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(null, text); }

    /** getSiblings */
    List<Component> m_7360_();

    /** The text: the key translated by the language files on the class path, then the appended parts. */
    String getString();
}
