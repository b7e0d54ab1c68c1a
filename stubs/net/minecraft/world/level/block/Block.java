// Stand-in for the host.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.world.level.block.state.*;

public class Block {
    protected BlockState defaultState = new BlockState(this, Map.of());

    public BlockState m_49966_() { return defaultState; }
}
