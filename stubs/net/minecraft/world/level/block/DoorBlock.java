// Stand-in for the host.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public class DoorBlock extends Block {
    public static final Property<Boolean> f_52727_ = new Property<>();
    public static final Property<DoubleBlockHalf> f_52730_ = new Property<>();

    public DoorBlock() {
        // Only two properties are set here, while a real door state also has facing, hinge and
        // powered.
        defaultState = defaultState.m_61124_(f_52727_, false).m_61124_(f_52730_, DoubleBlockHalf.LOWER);
    }
}
