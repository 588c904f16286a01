// Stand-in for Minecraft's Mob: goals and targets, run each server tick while alive.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	protected final GoalSelector targetSelector = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation();
	@Nullable
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (!level.isClientSide()) this.registerGoals();
	}

	protected void registerGoals() {}

	@Override
	public void aiStep() {
		if (!this.level().isClientSide() && this.isAlive()) {
			this.targetSelector.tick();
			this.goalSelector.tick();
			this.customServerAiStep((ServerLevel) this.level());
		}
		super.aiStep();
	}

	protected void customServerAiStep(ServerLevel level) {}

	@Nullable
	public LivingEntity getTarget() { return this.target; }

	public void setTarget(@Nullable LivingEntity target) { this.target = target; }

	public PathNavigation getNavigation() { return this.navigation; }

	public void setPathfindingMalus(PathType type, float malus) {}

	/**
	 * Turns nothing here; Minecraft rotates the mob toward the entity.
	 */
	public void lookAt(Entity entity, float maxYaw, float maxPitch) {}

	public boolean canPickUpLoot() { return false; }

	@Nullable
	protected SoundEvent getAmbientSound() { return null; }

	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		return this.getBoundingBox().inflate(0.8D, 0.0D, 0.8D).intersects(target.getBoundingBox());
	}

	public boolean doHurtTarget(ServerLevel level, Entity target) {
		// Deals only the attack damage attribute, without Minecraft's knockback or enchantment
		// bonuses.
		return target.hurtServer(level, new DamageSource(DamageTypes.MOB_ATTACK, this), (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE));
	}
}
