// Stand-in for the host.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
    public LookControl(Mob mob) { }

    /**
     * Empty body: looking does nothing here, while the real control turns the mob's head.
     */
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) { }
}
