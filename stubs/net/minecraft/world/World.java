// Stand-in for Minecraft 1.8.9's world: records each block written and where.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;

public final class World {
    public final List<String> writes = new ArrayList<>();

    public boolean setBlockState(BlockPos pos, IBlockState state, int flags) {
        return writes.add(state + " at " + pos.x + "," + pos.y + "," + pos.z);
    }
}
