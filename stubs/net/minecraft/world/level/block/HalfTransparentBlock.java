// Stand-in for the host.
package net.minecraft.world.level.block;

public class HalfTransparentBlock extends Block {
}
