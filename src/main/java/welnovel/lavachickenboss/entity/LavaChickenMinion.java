/*
 * Defines a melee minion that, on joining a level, has a 20% chance to become a doubled-strength
 * variant with skin 1. It hunts any living target. When it is in reach and has no skill active, it
 * starts skill 1 or 2 at random, and the hit only lands once skillProgress, advanced by
 * skillProgressHandler, passes 0.3. setSkillID sends the skill to clients as entity event skillID
 * + 0x64, and handleEntityEvent maps that back and restarts the client's animation progress. The
 * minion paths around water and takes drowning damage while in it.
 */
package welnovel.lavachickenboss.entity;

import welnovel.lavachickenboss.entity.ai.DelayMeleeAttackGoal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;

public class LavaChickenMinion extends LCBEntityBase {

	/**
	 * Current skill, where 0 means idle; the attack goal reads it to choose between starting a
	 * skill and striking.
	 */
	public byte skillID = 0;

	public LavaChickenMinion(EntityType<? extends Monster> entityType, Level level) {
		super(entityType, level);
		// A negative malus makes the pathfinder treat water as impassable, which matches the
		// damage taken in water in aiStep.
		this.setPathfindingMalus(PathType.WATER, -1.0F);
	}

	@Override
	public void onCustomJoinLevel() {
		super.onCustomJoinLevel();

		//Random 2x
		if (this.random.nextFloat() < 0.2f) {
			this.setSkin(1); //1st skin

			AttributeInstance at = this.getAttribute(Attributes.ATTACK_DAMAGE);
			if (at != null)
				at.setBaseValue(at.getBaseValue() * 2);

			at = this.getAttribute(Attributes.MAX_HEALTH);
			if (at != null) {
				at.setBaseValue(at.getBaseValue() * 2);
				// Raising max health leaves current health as it was, so healing by the current
				// amount refills a full mob: base 10 becomes max 20, and 10 healed by 10 gives 20.
				this.heal(this.getHealth());
			}
		}
	}

	@Override
	protected void registerGoals() {
		// Retaliation ignores attackers that are LCBEntityBase, and setAlertOthers lets nearby
		// mobs of the same type join in.
		this.targetSelector.addGoal(1, (new HurtByTargetGoal(this, LCBEntityBase.class)).setAlertOthers());
		// Any living entity can become a target, and the true flag requires line of sight.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true));

		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new WaterAvoidingRandomStrollGoal(this, 0.7D));
		this.goalSelector.addGoal(2, new DelayMeleeAttackGoal(this, 1.0D, false) {
			@Override
			protected void checkAndPerformAttack(LivingEntity nearbyEntity) {
				if (this.canPerformAttack(nearbyEntity)) {
					// When idle, nextInt(2)+1 picks skill 1 or 2; if changeSkill returns false,
					// the cooldown is reset so the next try waits a full interval.
					if (mob.getSkillID() == 0) {
						if (!mob.changeSkill((byte) (mob.getRandom().nextInt(2) + 0x01), false))
							resetAttackCooldown();
					} else if (mob.skillProgress > 0.3f) {
						resetAttackCooldown();
						mob.doHurtTarget(getServerLevel(mob), nearbyEntity);
						//2 sec + 2 sec for Angry Variant
						nearbyEntity.igniteForSeconds(2.0f + mob.getSkin() * 2.0f);
					}
				}
			}
		});
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
	}

	//Server side: main responsive
	//Client side: animations and particles

	@Override
	public byte getSkillID() {
		return this.skillID;
	}

	@Override
	public void setSkillID(byte skillID) {
		this.skillID = skillID;

		// Skill 2 also makes the minion hop as it starts.
		if (skillID == 2)
			this.jumpFromGround();
		// Clients get 0x64 + skillID, so skill 1 arrives as 0x65 and skill 2 as 0x66.
		this.level().broadcastEntityEvent(this, (byte) (skillID + 0x64));
		this.skillProgress = 0;
	}

	@Override
	public void handleEntityEvent(byte id) {
		// Events 0x65 and 0x66 decode to skills 1 and 2, and event 120 sets skill 10; each one
		// zeroes both current and previous progress so interpolation restarts at zero. Other ids
		// go to the parent.
		if (id == 0x65) {
			this.skillProgress = 0;
			this.skillProgressPre = 0;
			this.skillID = (byte) (id - 0x64);
		} else if (id == 0x66) {
			this.skillProgress = 0;
			this.skillProgressPre = 0;
			this.skillID = (byte) (id - 0x64);
		} else if (id == 120) {
			this.skillProgress = 0;
			this.skillProgressPre = 0;
			this.skillID = 10;
		} else
			super.handleEntityEvent(id);
	}

	@Override
	public void aiStep() {
		super.aiStep();

		if (!this.level().isClientSide()) {
			// The check only passes on ticks where tickCount mod 10 is 5, so 2 drowning damage
			// lands once every 10 ticks.
			if (this.isInWater() && this.tickCount % 10 == 5)
				this.hurtServer((ServerLevel) this.level(), this.damageSources().drown(), 2.0f);
		}
	}

	@Override
	public void skillProgressHandler(byte skillID) {
		// Skill 10 fills at 0.03 per call and caps at 1.0 after 34 calls; other skills fill at
		// 0.08 and cap after 13.
		if (skillID == 10)
			this.skillProgress = Math.min(this.skillProgress + 0.03f, 1.0f);
		else
			this.skillProgress = Math.min(this.skillProgress + 0.08f, 1.0f);
	}

	@Override
	protected void positionRider(Entity rider, MoveFunction moveFunction) {
		super.positionRider(rider, moveFunction);

		// Turns a living rider's body to face the same way as the minion.
		if (rider instanceof LivingEntity livingEntity)
			livingEntity.yBodyRot = this.yBodyRot;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.CHICKEN_AMBIENT;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSource) {
		return SoundEvents.CHICKEN_HURT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.CHICKEN_DEATH;
	}

	@Override
	protected void playStepSound(BlockPos blockPos, BlockState blockState) {
		this.playSound(SoundEvents.CHICKEN_STEP, 0.15F, 1.0F);
	}
}
