// Stand-in for Minecraft 1.8.9's village path, public throughout: the start defines it in a loader
// of its own, apart from the classes it uses.
package net.minecraft.world.gen.structure;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public final class StructureVillagePieces {
    public static class Path {
        public enum Block implements IBlockState { GRAVEL, COBBLESTONE }

        public boolean addComponentParts(World world, Random random, StructureBoundingBox box) {
            for (int x = box.minX; x <= box.maxX; x++) {
                for (int z = box.minZ; z <= box.maxZ; z++) {
                    BlockPos surface = new BlockPos(x, box.maxY, z);
                    world.setBlockState(surface, Block.GRAVEL, 2);
                    world.setBlockState(surface.down(), Block.COBBLESTONE, 2);
                }
            }
            return true;
        }
    }
}
