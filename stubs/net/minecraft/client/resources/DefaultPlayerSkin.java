// Stand-in for the host.
package net.minecraft.client.resources;

import net.minecraft.resources.*;

public class DefaultPlayerSkin {
    public static ResourceLocation m_118626_() {
        return ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/player/wide/steve.png");
    }
}
