// Stand-in for Minecraft's RangedAttackGoal: every interval ticks, attacks a target within the radius.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
	private final Mob mob;
	private final RangedAttackMob rangedAttackMob;
	private final int interval;
	private final float radius;
	private int time;

	public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int interval, float radius) {
		this.mob = (Mob) mob;
		this.rangedAttackMob = mob;
		this.interval = interval;
		this.radius = radius;
	}

	public boolean canUse() {
		LivingEntity target = this.mob.getTarget();
		return target != null && target.isAlive();
	}

	public void tick() {
		LivingEntity target = this.mob.getTarget();
		if (++this.time >= this.interval && this.mob.distanceTo(target) <= this.radius) {
			this.time = 0;
			// Velocity is always 1.0 here, and no line of sight is needed; Minecraft needs sight
			// and scales velocity with distance, clamped to 0.1 to 1.0.
			this.rangedAttackMob.performRangedAttack(target, 1.0F);
		}
	}
}
