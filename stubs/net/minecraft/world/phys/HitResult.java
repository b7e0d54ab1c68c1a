// Stand-in for the host.
package net.minecraft.world.phys;

public abstract class HitResult {
    /**
     * The real enum also has an ENTITY value.
     */
    public enum Type { MISS, BLOCK }

    private final Type type;

    protected HitResult(Type type) { this.type = type; }

    public Type m_6662_() { return type; }
}
