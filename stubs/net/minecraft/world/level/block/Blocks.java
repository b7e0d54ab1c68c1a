// Stand-in for the host.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block f_50069_ = new Block();
    public static final Block f_50154_ = new DoorBlock();
    public static final Block f_50058_ = new HalfTransparentBlock();
    public static final Block f_50185_ = new Block();
}
