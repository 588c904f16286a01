// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Block extends BlockBehaviour {
	public static final int UPDATE_ALL = 3;
	private final BlockState defaultState;

	public Block(Properties properties) { this(properties, Fluids.EMPTY); }

	Block(Properties properties, FluidState fluid) {
		super(properties);
		// One state per block here, whereas Minecraft's blocks may have many.
		this.defaultState = new BlockState(this, fluid);
	}

	public BlockState defaultBlockState() { return this.defaultState; }
}
