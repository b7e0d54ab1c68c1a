// Stand-in for the host.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.*;

public abstract class MobRenderer<T extends Mob, M> extends EntityRenderer<T> {
    /**
     * Ignores all three arguments, unlike the real renderer, which keeps the model and shadow
     * radius.
     */
    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { }
}
