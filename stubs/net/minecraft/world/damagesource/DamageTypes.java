// Stand-in for the host.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268724_ = new ResourceKey<>();
}
