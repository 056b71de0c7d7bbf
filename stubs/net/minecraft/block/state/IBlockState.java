// Stand-in for Minecraft 1.8.9's block state.
package net.minecraft.block.state;

public interface IBlockState {
}
