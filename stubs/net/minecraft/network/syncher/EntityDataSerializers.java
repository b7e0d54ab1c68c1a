// Stand-in for the host.
package net.minecraft.network.syncher;

import java.util.*;

public class EntityDataSerializers {
    /**
     * Reads and writes nothing, unlike the real network serializer.
     */
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() { };
}
