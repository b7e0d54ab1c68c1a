// Stand-in for the host.
package net.minecraft.core;

/**
 * Prints as BlockPos[x=0, y=1, z=3], while the real class uses braces.
 */
public record BlockPos(int x, int y, int z) {
    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }

    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos m_5484_(Direction direction, int n) { return m_7918_(direction.x * n, direction.y * n, direction.z * n); }

    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }

    public BlockPos m_7494_() { return m_6630_(1); }

    public BlockPos m_7495_() { return m_6630_(-1); }
}
