// Stand-in for the host.
package net.minecraftforge.event;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Unlike the real event, this one cannot be canceled.
 */
public class ServerChatEvent extends Event {
    private final Player player;
    private final Component message;

    public ServerChatEvent(Player player, Component message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() { return player; }

    public Component getMessage() { return message; }
}
