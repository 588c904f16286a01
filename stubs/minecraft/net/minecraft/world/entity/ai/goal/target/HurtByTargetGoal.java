// Stand-in for Minecraft's HurtByTargetGoal: targets the last attacker unless it is of an ignored class.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
	private final Mob mob;
	private final Class<?>[] ignored;

	public HurtByTargetGoal(Mob mob, Class<?>... ignored) {
		this.mob = mob;
		this.ignored = ignored;
	}

	/**
	 * Nothing is stored, so unlike Minecraft no nearby mobs of the same type are alerted when this
	 * one is hurt.
	 */
	public HurtByTargetGoal setAlertOthers(Class<?>... others) { return this; }

	public boolean canUse() {
		LivingEntity attacker = this.mob.getLastHurtByMob();
		if (attacker == null || attacker == this.mob.getTarget() || !attacker.isAlive()) return false;
		for (Class<?> type : this.ignored)
			if (type.isInstance(attacker)) return false;
		return true;
	}

	public void start() { this.mob.setTarget(this.mob.getLastHurtByMob()); }
}
