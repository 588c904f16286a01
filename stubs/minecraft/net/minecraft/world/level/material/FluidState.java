// Stand-in for Minecraft's FluidState: a fluid known by its name.
package net.minecraft.world.level.material;

public record FluidState(String name) {
	public boolean isEmpty() { return this == Fluids.EMPTY; }

	public boolean is(FluidState fluid) { return this == fluid; }
}
