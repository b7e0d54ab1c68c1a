// Stand-in for the host.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity> {
    public ResourceLocation drawnTexture;

    public abstract ResourceLocation m_5478_(T entity);

    /**
     * Draws nothing and only records the texture, unlike the real render.
     */
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        drawnTexture = m_5478_(entity);
    }
}
