// Stand-in for Minecraft's BlockTags: a tag as a set of blocks.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
	public static final Set<Block> REPLACEABLE = Set.of(Blocks.AIR, Blocks.WATER, Blocks.LAVA);
}
