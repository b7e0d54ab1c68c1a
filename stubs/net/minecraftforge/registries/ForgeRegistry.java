// Stand-in for the host.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    /**
     * A repeated key silently replaces the value here, while the real registry rejects it.
     */
    public void register(ResourceLocation key, V value) { entries.put(key, value); }

    public Set<ResourceLocation> getKeys() { return entries.keySet(); }
}
