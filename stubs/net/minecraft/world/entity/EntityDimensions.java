// Stand-in for the host.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) { }
