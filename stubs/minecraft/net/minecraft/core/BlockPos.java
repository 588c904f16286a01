// Stand-in for Minecraft's BlockPos: an integer block position.
package net.minecraft.core;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.world.phys.AABB;

public record BlockPos(int x, int y, int z) {
	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/**
	 * Yields a new record at each step, whereas Minecraft's stream reuses one mutable position.
	 */
	public static Stream<BlockPos> betweenClosedStream(AABB box) {
		BlockPos min = containing(box.minX(), box.minY(), box.minZ());
		BlockPos max = containing(box.maxX(), box.maxY(), box.maxZ());
		return IntStream.rangeClosed(min.x, max.x).boxed().flatMap(x -> IntStream.rangeClosed(min.y, max.y).boxed()
				.flatMap(y -> IntStream.rangeClosed(min.z, max.z).mapToObj(z -> new BlockPos(x, y, z))));
	}

	public int getX() { return this.x; }

	public int getY() { return this.y; }

	public int getZ() { return this.z; }

	public BlockPos above() { return this.above(1); }

	public BlockPos above(int n) { return new BlockPos(this.x, this.y + n, this.z); }

	public BlockPos below() { return this.above(-1); }

	public BlockPos east(int n) { return new BlockPos(this.x + n, this.y, this.z); }

	public BlockPos north(int n) { return new BlockPos(this.x, this.y, this.z - n); }
}
