// Stand-in for Minecraft's NearestAttackableTargetGoal: the nearest entity of the class within follow range that the mob may attack.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;
	private LivingEntity found;

	/**
	 * mustSee is ignored and every canUse call searches; Minecraft skips most calls at random and,
	 * with mustSee, needs sight.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.mob = mob;
		this.targetType = targetType;
	}

	public boolean canUse() {
		double range = this.mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		this.found = this.mob.level().getEntitiesOfClass(this.targetType, this.mob.getBoundingBox().inflate(range)).stream()
				.filter(entity -> entity != this.mob && entity.isAlive() && this.mob.distanceToSqr(entity) <= range * range && this.mob.canAttack(entity))
				.min(Comparator.comparingDouble(this.mob::distanceToSqr)).orElse(null);
		return this.found != null;
	}

	public boolean canContinueToUse() {
		LivingEntity target = this.mob.getTarget();
		return target != null && target.isAlive();
	}

	public void start() { this.mob.setTarget(this.found); }
}
