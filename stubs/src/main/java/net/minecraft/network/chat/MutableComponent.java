// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final String text;
    private ChatFormatting color;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, String text) {
        this.key = key;
        this.text = text;
    }

    /** The translation key, or null for plain text. */
    public String getKey() { return key; }

    /** The colour of its style, or null. */
    public ChatFormatting getColor() { return color; }

    public MutableComponent m_130940_(ChatFormatting format) {
        color = format;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }

    @Override
    public List<Component> m_7360_() { return siblings; }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(key != null ? Language.m_128107_().m_6834_(key) : text);
        siblings.forEach(s -> builder.append(s.getString()));
        return builder.toString();
    }

    @Override
    public String toString() { return getString(); }
}
