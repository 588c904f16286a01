// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the host use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
	public static final Block AIR = new Block(Properties.of());
	public static final Block STONE = new Block(Properties.of().destroyTime(1.5F));
	public static final Block WATER = new Block(Properties.of().destroyTime(100.0F), Fluids.WATER);
	public static final Block LAVA = new Block(Properties.of().destroyTime(100.0F), Fluids.LAVA);
}
