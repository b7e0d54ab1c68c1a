// Stand-in for the host.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    public static final MobEffect f_19610_ = new MobEffect("blindness");
    public static final MobEffect f_19614_ = new MobEffect("nausea");
    public static final MobEffect f_216964_ = new MobEffect("darkness");
}
