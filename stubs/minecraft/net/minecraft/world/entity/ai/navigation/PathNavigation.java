// Stand-in for Minecraft's PathNavigation: the stand-in does no pathfinding.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
	public void stop() {}
}
