// Stand-in for the host.
package net.minecraft.client.player;

import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, String name) { super(level, name); }

    /**
     * Builds minecraft:skins/alex for Alex from the name, while the real client takes the skin
     * from profile data.
     */
    public ResourceLocation m_108560_() {
        return ResourceLocation.fromNamespaceAndPath("minecraft", "skins/" + m_7755_().getString().toLowerCase());
    }
}
