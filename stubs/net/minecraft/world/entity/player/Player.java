// Stand-in for the host.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class Player extends LivingEntity {
    public final List<Component> messages = new ArrayList<>();
    private final String name;

    public Player(Level level, String name) {
        // The null type leaves attributes null, so reading any attribute of this player throws
        // NullPointerException, unlike the real Player.
        super(null, level);
        this.name = name;
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) { return 1.62f; }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public Component m_7755_() { return Component.m_237113_(name); }

    public void m_213846_(Component message) { messages.add(message); }
}
