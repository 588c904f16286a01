// Stand-in for Minecraft's GoalSelector: a running goal ticks or stops; an idle one starts when it can.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
	private final List<Goal> goals = new ArrayList<>();
	private final Set<Goal> running = new HashSet<>();

	/**
	 * Priority is ignored here, unlike Minecraft's selector.
	 */
	public void addGoal(int priority, Goal goal) { this.goals.add(goal); }

	public void tick() {
		for (Goal goal : this.goals) {
			if (this.running.contains(goal) && !goal.canContinueToUse()) {
				this.running.remove(goal);
				goal.stop();
			} else if (!this.running.contains(goal) && goal.canUse()) {
				this.running.add(goal);
				goal.start();
			}
			if (this.running.contains(goal)) goal.tick();
		}
	}
}
