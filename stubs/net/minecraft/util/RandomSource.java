// Stand-in for the host.
package net.minecraft.util;

import java.util.*;

public class RandomSource {
    private final Random random = new Random();

    public float m_188501_() { return random.nextFloat(); }

    public int m_188503_(int bound) { return random.nextInt(bound); }

    public boolean m_188499_() { return random.nextBoolean(); }

    public void m_188584_(long seed) { random.setSeed(seed); }
}
