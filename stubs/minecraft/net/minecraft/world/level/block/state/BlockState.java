// Stand-in for Minecraft's BlockState: a block with its fluid.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
	private final Block block;
	private final FluidState fluid;

	public BlockState(Block block, FluidState fluid) {
		this.block = block;
		this.fluid = fluid;
	}

	public Block getBlock() { return this.block; }

	public boolean isAir() { return this.block == Blocks.AIR; }

	public boolean is(Set<Block> tag) { return tag.contains(this.block); }

	public FluidState getFluidState() { return this.fluid; }

	/**
	 * Any non-air, fluid-free, occluding block counts as solid here; Minecraft also checks the
	 * block's shape.
	 */
	public boolean isSolidRender() { return !this.isAir() && this.fluid.isEmpty() && this.block.properties.canOcclude; }

	public float getDestroySpeed(Level level, BlockPos pos) { return this.block.properties.destroyTime; }
}
