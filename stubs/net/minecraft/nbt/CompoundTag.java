// Stand-in for the host.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Stores the UUID object itself, while the real tag stores four ints.
     */
    public void m_128362_(String key, UUID value) { values.put(key, value); }

    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }

    public UUID m_128342_(String key) { return (UUID) values.get(key); }
}
