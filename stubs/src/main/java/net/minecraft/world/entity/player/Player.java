// Stand-in of the host (Minecraft 1.19.2 / Forge 43), written from the mod's calls: not the game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final List<Component> messages = new ArrayList<>();

    protected Player(Level level) {
        super(level, 0.6F, 1.8F);
        baseValues.put(Attributes.f_22281_, 1.0D);
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public float m_36336_() { return (float) m_21133_(Attributes.f_22286_); }
    public boolean m_7500_() { return abilities.f_35937_; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> super.m_6844_(slot);
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> super.m_8061_(slot, stack);
        }
    }

    /**
     * Fixed at the standing value; the game lowers a player's eye height while crouching, swimming
     * or gliding.
     */
    @Override
    public float m_20192_() { return 1.62F; }

    @Override
    public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    /** The message reaches the player's chat. */
    @Override
    public void m_213846_(Component message) { messages.add(message); }

    /** The messages this player has received, oldest first. */
    public List<Component> getMessages() { return messages; }
}
