// Stand-in for Minecraft's LivingEntity: attributes, health, damage, death, hands and simple movement.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public abstract class LivingEntity extends Entity {
	private final Map<Attributes, AttributeInstance> attributes = new EnumMap<>(Attributes.class);
	private float health;
	@Nullable
	private LivingEntity lastHurtByMob;
	private ItemStack mainHand = ItemStack.EMPTY;
	public int deathTime;
	public float yBodyRot;
	public float yHeadRot;
	public float walkAnimationPos;
	public float walkAnimationSpeed;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		if (type.attributes == null) throw new IllegalStateException("No attributes registered for " + this.getClass().getSimpleName());
		type.attributes.values().forEach((attribute, value) -> this.attributes.put(attribute, new AttributeInstance(value)));
		this.health = this.getMaxHealth();
	}

	@Nullable
	public AttributeInstance getAttribute(Attributes attribute) { return this.attributes.get(attribute); }

	public double getAttributeValue(Attributes attribute) {
		AttributeInstance instance = this.getAttribute(attribute);
		return instance == null ? 0.0D : instance.getValue();
	}

	public float getHealth() { return this.health; }

	public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth())); }

	public float getMaxHealth() { return (float) this.getAttributeValue(Attributes.MAX_HEALTH); }

	public void heal(float amount) {
		if (this.health > 0.0F) this.setHealth(this.health + amount);
	}

	public boolean isDeadOrDying() { return this.health <= 0.0F; }

	@Override
	public boolean isAlive() { return super.isAlive() && this.health > 0.0F; }

	public boolean canAttack(LivingEntity target) { return true; }

	@Nullable
	public LivingEntity getLastHurtByMob() { return this.lastHurtByMob; }

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// No armor, invulnerability ticks or hurt events here, and only lava and burning count as
		// fire, unlike Minecraft; each hit takes its full amount, so 20 health hit twice for 6
		// ends at 8.
		if (this.isDeadOrDying() || this.getType().fireImmune() && (source.is(DamageTypes.LAVA) || source.is(DamageTypes.ON_FIRE)))
			return false;
		if (source.getEntity() instanceof LivingEntity attacker) this.lastHurtByMob = attacker;
		this.setHealth(this.health - amount);
		if (this.isDeadOrDying()) this.die(source);
		return true;
	}

	/**
	 * Only posts the death event, with its result ignored; Minecraft's die also drops loot.
	 */
	public void die(DamageSource source) { BusGroup.DEFAULT.post(new LivingDeathEvent(this, source)); }

	protected void tickDeath() {
		// Removes after 20 death ticks as Minecraft does, but without broadcasting the poof event.
		if (++this.deathTime >= 20 && !this.level().isClientSide() && !this.isRemoved()) this.remove(RemovalReason.KILLED);
	}

	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {}

	protected void dropFromLootTable(ServerLevel level, DamageSource source, boolean playerKilled) {}

	/**
	 * Always 0 here; Minecraft derives damage from the fall distance.
	 */
	protected int calculateFallDamage(double fallDistance, float multiplier) { return 0; }

	@Nullable
	protected SoundEvent getHurtSound(DamageSource source) { return null; }

	@Nullable
	protected SoundEvent getDeathSound() { return null; }

	public void setJumping(boolean jumping) {}

	protected void jumpFromGround() { this.setDeltaMovement(this.getDeltaMovement().add(0, 0.42D, 0)); }

	public ItemStack getMainHandItem() { return this.mainHand; }

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) this.mainHand = stack;
	}

	@Override
	public void tick() {
		super.tick();
		if (this.isDeadOrDying()) this.tickDeath();
		this.aiStep();
	}

	// Moves by the delta movement with gravity; a solid block at the new feet stops a fall.
	public void aiStep() {
		// No wall collision and one friction on ground and in air, unlike Minecraft; e.g. standing
		// at y 64 above a solid block at 63, gravity carries the feet to 63.92, so y snaps back to
		// 64 and vertical motion is zeroed.
		Vec3 from = new Vec3(this.getX(), this.getY(), this.getZ());
		Vec3 motion = this.isNoGravity() ? this.getDeltaMovement() : this.getDeltaMovement().add(0, -0.08D, 0);
		Vec3 to = from.add(motion.x, motion.y, motion.z);
		FluidState fluidBefore = this.level().getBlockState(this.blockPosition()).getFluidState();
		BlockPos feet = BlockPos.containing(to.x, to.y, to.z);
		BlockState below = this.level().getBlockState(feet);
		this.onGround = motion.y <= 0 && !below.isAir() && below.getFluidState().isEmpty();
		if (this.onGround) {
			to = new Vec3(to.x, feet.getY() + 1, to.z);
			motion = motion.multiply(1, 0, 1);
		}
		this.setPos(to.x, to.y, to.z);
		this.setDeltaMovement(motion.multiply(0.91D, 0.98D, 0.91D));
		this.walkAnimationSpeed = (float) Math.min(Math.sqrt(motion.x * motion.x + motion.z * motion.z) * 4.0D, 1.0D);
		this.walkAnimationPos += this.walkAnimationSpeed;
		FluidState fluid = this.level().getBlockState(this.blockPosition()).getFluidState();
		if (fluidBefore.isEmpty() && !fluid.isEmpty()) this.collidedWithFluid(fluid, this.blockPosition(), from, to);
	}
}
