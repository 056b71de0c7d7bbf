// Stand-in for Minecraft 1.8.9's block position.
package net.minecraft.util;

public final class BlockPos {
    public final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos down() {
        return new BlockPos(x, y - 1, z);
    }
}
