// Stand-in for Minecraft's Goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public abstract class Goal {
	public abstract boolean canUse();

	public boolean canContinueToUse() { return this.canUse(); }

	public void start() {}

	public void stop() {}

	public void tick() {}

	protected static ServerLevel getServerLevel(Entity entity) { return (ServerLevel) entity.level(); }
}
