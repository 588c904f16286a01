/*
 * Defines a gravity-free meteor that takes no part in collisions and explodes on contact. On the
 * server, while customWait is 0, aiStep steers it each tick toward a target point whose height
 * keeps dropping. It then checks the blocks and living entities around it. Touching a non-air
 * block, a living entity outside the army, or a fluid calls createExp, which removes the meteor
 * and explodes with the METEOR attack_damage as power. On clients it only sheds flame particles,
 * and its animation progress is scaled by a random size factor.
 */
package welnovel.lavachickenboss.entity;

import welnovel.lavachickenboss.init.LCBAttributes;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LivingMeteor extends LCBEntityBase {

	public double targetPosX;
	public double targetPosY;
	public double targetPosZ;
	/**
	 * Set between 1.0 and 1.7 once per meteor, and used to scale animation progress.
	 */
	public float randomScale;

	public LivingMeteor(EntityType<? extends Monster> entityType, Level level) {
		super(entityType, level);
		this.setNoGravity(true);

		this.skillProgress = 0;
		this.skillProgressPre = 0;
		this.randomScale = 1.0f + new Random().nextFloat() * 0.7f;
	}

	public LivingMeteor(EntityType<? extends Monster> entityType, Level level, double targetPosX, double targetPosY, double targetPosZ) {
		this(entityType, level);
		// A target of exactly 0,0,0 is read in aiStep as no target at all.
		this.targetPosX = targetPosX;
		this.targetPosY = targetPosY;
		this.targetPosZ = targetPosZ;
	}

	@Override
	public boolean canBeCollidedWith(@Nullable Entity entity) {
		return false;
	}

	@Override
	public boolean canCollideWith(Entity entity) {
		return false;
	}

	@Override
	public byte getSkillID() {
		// The skill is fixed at 1 and setSkillID does nothing, so the meteor always plays the same
		// animation.
		return 0x01;
	}

	@Override
	public void setSkillID(byte skillID) {
	}

	@Override
	public float getSmoothAnimationSkillProgress(float partialTicks) {
		// With progress 0.5 and scale 1.4 the result is 0.7; at full progress it can reach up to
		// 1.7.
		return super.getSmoothAnimationSkillProgress(partialTicks) * this.randomScale;
	}

	@Override
	public void skillProgressHandler(byte skillID) {
		// Progress reaches 1.0 after 25 calls.
		this.skillProgress = Math.min(this.skillProgress + 0.04f, 1.0f);
	}

	@Override
	public void aiStep() {
		super.aiStep();

		if (this.level().isClientSide()) {
			//Do visual effect
			Random rand = new Random();
			// Five flames per tick, each within half a block sideways and up to one block above
			// the feet.
			for (int i = 0; i < 5; i++)
				this.level().addParticle(ParticleTypes.FLAME, this.getX() + rand.nextDouble() - 0.5f, this.getY() + rand.nextDouble(), this.getZ() + rand.nextDouble() - 0.5f, 0, 0, 0);
		} else if (this.customWait == 0) {
			//Falling to the ground
			if (this.targetPosX == 0 && this.targetPosY == 0 && this.targetPosZ == 0) {
				this.targetPosX = this.getX();
				this.targetPosY = -64;
				this.targetPosZ = this.getZ();
			}
			// Lowering the target by 0.11 every tick keeps the course slanting further down over
			// time.
			this.targetPosY -= 0.11d;
			this.setNoGravity(true);

			double dx = this.targetPosX - this.getX();
			double dy = this.targetPosY - this.getY();
			double dz = this.targetPosZ - this.getZ();
			double speed = LCBAttributes.METEOR.movement_speed; // Set the speed at which the entity moves towards the target
			// Velocity is the unit vector to the target times the configured speed, so the meteor
			// moves at a constant rate at any distance.
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			if (distance > 0.1D) {
				double vx = (dx / distance) * speed;
				double vy = (dy / distance) * speed;
				double vz = (dz / distance) * speed;
				this.setDeltaMovement(vx, vy, vz);
			} else {
				//Move much lower to the ground
				this.targetPosY -= 3.0D;
			}

			//Hit block
			AABB box = this.getBoundingBox().inflate(0.3d);
			// Any non-air block overlapping the box, which is 0.3 wider than the meteor, sets it
			// off; later calls in the loop do nothing, because createExp skips once the meteor is
			// no longer alive.
			BlockPos.betweenClosedStream(box).forEach(pos -> {
				BlockState blockState = this.level().getBlockState(pos);
				if (!blockState.isAir())
					this.createExp();
			});

			//Hit Entity
			for (LivingEntity livingEntity : this.level().getEntitiesOfClass(LivingEntity.class, box)) {
				//Ignore own army
				if (livingEntity instanceof LCBEntityBase)
					continue;

				// One outside creature is enough, so the loop stops at the first one.
				this.createExp();
				break;
			}
		}
	}

	@Override
	public boolean collidedWithFluid(FluidState fluidState, BlockPos blockPos, Vec3 vec3, Vec3 vec4) {
		if (super.collidedWithFluid(fluidState, blockPos, vec3, vec4)) {
			this.createExp();
		}
		// The result is always false, after exploding if the parent reported a fluid collision.
		return false;
	}

	//If it hits mobs, fluid, or block is an explosion
	public void createExp() {
		if (!this.level().isClientSide() && this.isAlive()) {
			// Discarding first makes isAlive false for any later call, which keeps it to one
			// explosion.
			this.discard();

			// The blast is centred at mid-height, with power equal to METEOR.attack_damage, and
			// uses the mob rules for block damage.
			this.level().explode(this, this.getX(), this.getY(0.5d), this.getZ(), (float) LCBAttributes.METEOR.attack_damage, Level.ExplosionInteraction.MOB);
		}
	}
}
