/*
 * Draws the Watcher with the standard PlayerModel, passing 0.5 as the renderer's shadow argument.
 * Its texture comes from whichever player the viewing client itself holds, not from any entity
 * data. So on each client the Watcher takes that client's own player texture, and m_118626_ covers
 * the case where no local player exists.
 */
package net.obmevel.behindyou.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obmevel.behindyou.entity.custom.WatcherEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class WatcherRenderer extends MobRenderer<WatcherEntity, PlayerModel<WatcherEntity>> {
    public WatcherRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new PlayerModel<>(pContext.m_174023_(ModelLayers.f_171162_), false), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(WatcherEntity entity) {
        // The local player is read again on every call, so the texture follows the current client
        // state rather than being cached.
        LocalPlayer localPlayer = Minecraft.m_91087_().f_91074_;

        if (localPlayer != null) {
            return localPlayer.m_108560_();
        }

        // Fallback when there is no local player
        return DefaultPlayerSkin.m_118626_();
    }

    @Override
    public void m_7392_(WatcherEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
