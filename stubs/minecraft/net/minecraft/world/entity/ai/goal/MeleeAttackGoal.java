// Stand-in for Minecraft's MeleeAttackGoal: hits a live target in range once the cooldown is over.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
	protected final Mob mob;
	private int ticksUntilNextAttack;

	/**
	 * The speed and follow-unseen arguments are ignored, and unlike Minecraft the mob never paths
	 * toward its target.
	 */
	public MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) { this.mob = mob; }

	public boolean canUse() {
		LivingEntity target = this.mob.getTarget();
		return target != null && target.isAlive();
	}

	public void start() { this.ticksUntilNextAttack = 0; }

	public void tick() {
		this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
		this.checkAndPerformAttack(this.mob.getTarget());
	}

	protected void checkAndPerformAttack(LivingEntity target) {
		if (this.canPerformAttack(target)) {
			this.resetAttackCooldown();
			this.mob.doHurtTarget(getServerLevel(this.mob), target);
		}
	}

	protected boolean canPerformAttack(LivingEntity target) {
		return this.ticksUntilNextAttack <= 0 && this.mob.isWithinMeleeAttackRange(target);
	}

	protected void resetAttackCooldown() { this.ticksUntilNextAttack = 20; }
}
