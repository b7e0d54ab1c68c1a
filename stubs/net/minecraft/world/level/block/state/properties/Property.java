// Stand-in for the host.
package net.minecraft.world.level.block.state.properties;

public class Property<T extends Comparable<T>> {
}
