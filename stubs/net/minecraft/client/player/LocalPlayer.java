// Stand-in for the host.
package net.minecraft.client.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, String name) { super(level, name); }

    public ResourceLocation m_108560_() {
        return ResourceLocation.fromNamespaceAndPath("minecraft", "skins/" + m_7755_().getString().toLowerCase());
    }
}
