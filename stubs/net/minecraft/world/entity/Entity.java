// Stand-in for the host.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.commands.arguments.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    public final RandomSource f_19796_ = new RandomSource();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int f_19797_;
    private final Level level;
    private final EntityDimensions dimensions;
    private final float eyeHeight;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
        // A null type falls back to 0.6 by 1.8, where the real constructor would fail reading the
        // type's size.
        this.dimensions = type == null ? new EntityDimensions(0.6f, 1.8f) : type.dimensions;
        m_8097_();
        this.eyeHeight = m_6431_(Pose.STANDING, dimensions);
    }

    protected void m_8097_() { }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.height() * 0.85f; }

    /**
     * Only counts ticks; nothing here ever applies motion to the position, as the real game does
     * for moving mobs.
     */
    public void m_8119_() { f_19797_++; }

    public Level m_9236_() { return level; }

    public RandomSource m_217043_() { return f_19796_; }

    public UUID m_20148_() { return uuid; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20188_() { return y + eyeHeight; }

    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public AABB m_20191_() {
        double r = dimensions.width() / 2;
        return new AABB(x - r, y, z - r, x + r, y + dimensions.height(), z + r);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        yRot = yaw;
        xRot = pitch;
    }

    public float m_5675_(float partialTicks) { return yRot; }

    public void m_5616_(float yaw) { }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        double dx = target.f_82479_ - x, dy = target.f_82480_ - m_20188_(), dz = target.f_82481_ - z;
        xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
    }

    public Direction m_6350_() {
        Direction[] facings = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
        return facings[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }

    /**
     * Ignores partialTicks and uses the current rotation, unlike the real view vector, which
     * blends in the previous tick's rotation.
     */
    public Vec3 m_20252_(float partialTicks) {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() { return m_20252_(1f); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    /**
     * Ignored, unlike the real entity, which stores the on-ground state.
     */
    public void m_6853_(boolean onGround) { }

    /**
     * Ignored, unlike the real entity, which stores the no-gravity flag.
     */
    public void m_20242_(boolean noGravity) { }

    public float m_20270_(Entity other) {
        double dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
    }

    public boolean m_213877_() { return removed; }

    public void m_7380_(CompoundTag tag) { }

    public void m_7378_(CompoundTag tag) { }
}
