/*
 * Defines a ranged caster minion that, like the melee minion, may spawn as a doubled-strength skin
 * 1 variant, and that roll also picks which wand it holds. The ranged goal only starts skill 1;
 * the spell resolves later in skillProgressHandler. On clients that method draws casting
 * particles; on the server, once progress passes 0.6 while canPerformAttack is set, it fires a
 * fireball for skill 1 or heals nearby allies for skill 2. aiStep starts skill 2 on a timed chance
 * while the wizard is idle. canPerformAttack is a shared flag: the server clears it after acting,
 * and clients set or clear it from entity events.
 */
package welnovel.lavachickenboss.entity;

import welnovel.lavachickenboss.init.LCBItems;
import welnovel.lavachickenboss.network.LCBNetwork;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

public class LavaChickenMinionWizard extends LCBEntityBase implements RangedAttackMob {

	/**
	 * Current skill: 0 is idle, 1 is the fireball cast, 2 is the party heal, and 10 fills more
	 * slowly and comes from event 120.
	 */
	public byte skillID = 0;

	public LavaChickenMinionWizard(EntityType<? extends Monster> entityType, Level level) {
		super(entityType, level);
		// Water is made impassable for pathing, matching the drowning damage in aiStep.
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
				// Healing by the current health after doubling the maximum refills a full mob, so
				// 12 health becomes 24.
				this.heal(this.getHealth());
			}

			// The stronger variant holds the explosion wand; its skin 1 also makes its fireballs
			// LargeFireball later on.
			this.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LCBItems.WIZARD_WAND_EXPLOSION.get()));
		} else
			this.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LCBItems.WIZARD_WAND.get()));
	}

	@Override
	protected void registerGoals() {
		this.targetSelector.addGoal(1, (new HurtByTargetGoal(this, LCBEntityBase.class)).setAlertOthers());
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true));

		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new WaterAvoidingRandomStrollGoal(this, 0.7D));
		// The goal moves at speed 1.0, attacks at most once every 40 ticks, and only within 24
		// blocks.
		this.goalSelector.addGoal(2, new RangedAttackGoal(this, 1.0D, 40, 24.0f));
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
	}

	@Override
	public byte getSkillID() {
		return this.skillID;
	}

	@Override
	public void setSkillID(byte skillID) {
		this.skillID = skillID;
		// Clients get 0x64 + skillID, so idle arrives as 0x64, fireball as 0x65 and heal as 0x66.
		this.level().broadcastEntityEvent(this, (byte) (skillID + 0x64));
		this.skillProgress = 0;
	}

	@Override
	public void performRangedAttack(LivingEntity target, float velocity) {
		// This only starts the cast. The fireball is made in skillProgressHandler once progress
		// builds up, aimed at whatever getTarget returns then.
		this.changeSkill((byte) 1, false);
	}

	@Override
	public void handleEntityEvent(byte id) {
		// 0x64 returns the client to idle and stops casting particles. 0x65 and 0x66 restart
		// progress at zero and turn particles on. Event 120 sets skill 10 without touching
		// canPerformAttack.
		if (id == 0x64) {
			this.skillID = 0;
			this.canPerformAttack = false;
		} else if (id == 0x65) {
			this.skillProgress = 0;
			this.skillProgressPre = 0;
			this.skillID = (byte) (id - 0x64);
			this.canPerformAttack = true;
		} else if (id == 0x66) {
			this.skillProgress = 0;
			this.skillProgressPre = 0;
			this.skillID = (byte) (id - 0x64);
			this.canPerformAttack = true;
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
			// Drowning damage of 2 lands once every 10 ticks while in water.
			if (this.isInWater() && this.tickCount % 10 == 5)
				this.hurtServer((ServerLevel) this.level(), this.damageSources().drown(), 2.0f);
			//Heal party
			if (this.tickCount % 600 == 100) {//Check every 30 seconds
				if (this.random.nextFloat() < 0.3f) { //30% chance
					// The heal only starts from idle, so it does not replace a fireball cast in
					// progress.
					if (this.getSkillID() == 0) {
						this.changeSkill((byte) 2, false);
					}
				}
			}
		}
	}

	@Override
	public void skillProgressHandler(byte skillID) {
		// Skill 10 fills at 0.03 per call and other skills at 0.02, so a cast needs about 30 calls
		// to pass the 0.6 trigger below.
		if (skillID == 10)
			this.skillProgress = Math.min(this.skillProgress + 0.03f, 1.0f);
		else
			this.skillProgress = Math.min(this.skillProgress + 0.02f, 1.0f);

		if (this.level().isClientSide()) {
			//Particle loading summon attack!
			//Chance peaks at half of the casting
			if (this.canPerformAttack && Mth.sin(skillProgress * 3.14f) > this.random.nextFloat()) {
				summonParticleSpell(40f, 0.4f, 1.5f, 0.3f, 0.2f);
			}
		} else {//If Only Server side
			if (this.canPerformAttack && (this.skillProgress > 0.6f)) {
				// The flag is cleared before acting so each cast resolves only once, even though
				// progress keeps rising toward 1.0.
				this.canPerformAttack = false;

				if (skillID == 1) {
					LivingEntity target = this.getTarget();
					// Without a target at this moment, the cast ends with nothing fired.
					if (target != null) {
						//Spawn Fireball
						double offset = 1.2D;
						Vec3 vec3 = this.getViewVector(1.0F);
						// Aim runs from a point 1.2 blocks ahead along the view's x and z, at 0.9
						// of the wizard's height, to the target's mid-height.
						double dx = target.getX() - (this.getX() + vec3.x * offset);
						double dy = target.getY(0.5D) - this.getY(0.9);
						double dz = target.getZ() - (this.getZ() + vec3.z * offset);
						Vec3 direction = new Vec3(dx, dy, dz);

						Fireball fireball;

						// Skin 0 shoots a SmallFireball; skin 1 shoots a LargeFireball with
						// explosion power 1.
						if (this.getSkin() == 0)
							fireball = new SmallFireball(this.level(), this, direction.normalize());
						else
							fireball = new LargeFireball(this.level(), this, direction.normalize(), 1);
						// The fireball starts at the same point the aim was taken from, so its
						// direction matches its real path.
						fireball.setPos(this.getX() + vec3.x * offset, this.getY(0.9), this.getZ() + vec3.z * offset);
						this.level().addFreshEntity(fireball);
					}
				} else if (skillID == 2) {
					//Find nearby allies
					List<LCBEntityBase> friends = this.level().getEntitiesOfClass(LCBEntityBase.class, this.getBoundingBox().inflate(8.0D));
					for (LCBEntityBase friend : friends) {
						//Skip the boss, it is an LCBEntityBase too
						if (friend instanceof LavaChickenBoss)
							continue;
						// Each healed ally gets particle effect 1 through LCBNetwork and regains 8
						// health, which is four hearts.
						LCBNetwork.sendParticle(1, friend);
						friend.heal(8.0f);
					}
				}
			}
		}
	}

	/**
	 * Scatters casting particles around a point offset blocks from the body, turned angle degrees
	 * from its facing. Each of 2 to 6 rounds spreads particles up to radius/2 sideways and up to
	 * height above getY plus offsetY, and during skill 2 a round adds a heart with 30% chance.
	 */
	public void summonParticleSpell(float angle, float offset, float offsetY, float radius, float height) {
		float yaw = this.yBodyRot;
		double yawRad = Math.toRadians(yaw + angle);
		// (-sin yaw, cos yaw) is the game's forward vector, so with angle 40 and offset 0.4 the
		// point sits 0.4 blocks out, 40 degrees off the facing.
		double sX = this.getX() - Mth.sin((float) yawRad) * offset;
		double sZ = this.getZ() + Mth.cos((float) yawRad) * offset;
		Random rand = new Random();
		// nextInt(5) gives 0 to 4, so the loops run 2 to 6 rounds.
		int randC = rand.nextInt(5) + 0x02;

		Level level = this.level();
		if (this.getSkillID() == 2) {
			for (int i = 0; i < randC; i++) {
				if (rand.nextFloat() < 0.3f) //Occasional hearts while healing
					level.addParticle(ParticleTypes.HEART, sX + (rand.nextFloat() - 0.5f) * radius, this.getY() + offsetY + rand.nextFloat() * height, sZ + (rand.nextFloat() - 0.5f) * radius, (rand.nextFloat() - 0.5f) * 0.05D, rand.nextFloat() * 0.02f, (rand.nextFloat() - 0.5f) * 0.05D);
				level.addParticle(ParticleTypes.SOUL_FIRE_FLAME, sX + (rand.nextFloat() - 0.5f) * radius, this.getY() + offsetY + rand.nextFloat() * height, sZ + (rand.nextFloat() - 0.5f) * radius, (rand.nextFloat() - 0.5f) * 0.05D, rand.nextFloat() * 0.02f, (rand.nextFloat() - 0.5f) * 0.05D);
				level.addParticle(ParticleTypes.ENCHANT, sX + (rand.nextFloat() - 0.5f) * radius, this.getY() + offsetY + rand.nextFloat() * height, sZ + (rand.nextFloat() - 0.5f) * radius, (rand.nextFloat() - 0.5f) * 0.05D, rand.nextFloat() * 0.1f, (rand.nextFloat() - 0.5f) * 0.05D);
			}
		} else {
			for (int i = 0; i < randC; i++) {
				level.addParticle(ParticleTypes.SOUL_FIRE_FLAME, sX + (rand.nextFloat() - 0.5f) * radius, this.getY() + offsetY + rand.nextFloat() * height, sZ + (rand.nextFloat() - 0.5f) * radius, (rand.nextFloat() - 0.5f) * 0.05D, rand.nextFloat() * 0.02f, (rand.nextFloat() - 0.5f) * 0.05D);
				level.addParticle(ParticleTypes.ENCHANT, sX + (rand.nextFloat() - 0.5f) * radius, this.getY() + offsetY + rand.nextFloat() * height, sZ + (rand.nextFloat() - 0.5f) * radius, (rand.nextFloat() - 0.5f) * 0.05D, rand.nextFloat() * 0.1f, (rand.nextFloat() - 0.5f) * 0.05D);
			}
		}
	}

	@Override
	protected void positionRider(Entity rider, MoveFunction moveFunction) {
		super.positionRider(rider, moveFunction);

		// Turns a living rider's body to match the wizard's.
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
