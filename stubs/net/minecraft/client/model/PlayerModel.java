// Stand-in for the host.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public class PlayerModel<T extends LivingEntity> {
    /**
     * Ignores both arguments in this stub, unlike the real model, which reads its parts from the
     * root.
     */
    public PlayerModel(ModelPart root, boolean slim) { }
}
