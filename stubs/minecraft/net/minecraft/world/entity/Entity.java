// Stand-in for Minecraft's Entity: position, motion, box, id, synced data, fire, name, tracking hooks and saving.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.entity.PartEntity;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	private EntityDimensions dimensions;
	private double x;
	private double y;
	private double z;
	private AABB box;
	private Vec3 deltaMovement = Vec3.ZERO;
	/**
	 * Every entity keeps id 0 until setId is called, unlike Minecraft, which gives each new entity
	 * a fresh id from a counter.
	 */
	private int id;
	private boolean removed;
	private boolean noGravity;
	private int remainingFireTicks;
	@Nullable
	private Component customName;
	protected final RandomSource random = new RandomSource();
	protected final SynchedEntityData entityData;
	protected boolean onGround;
	protected float yRot;
	protected float xRot;
	public boolean hasImpulse;
	public int tickCount;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type.getDimensions();
		this.setPos(0, 0, 0);
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		this.defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {}

	public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}

	public EntityType<?> getType() { return this.type; }

	public Level level() { return this.level; }

	public int getId() { return this.id; }

	public void setId(int id) { this.id = id; }

	public RandomSource getRandom() { return this.random; }

	public double getX() { return this.x; }

	public double getY() { return this.y; }

	public double getY(double scale) { return this.y + this.dimensions.height() * scale; }

	public double getZ() { return this.z; }

	public float getXRot() { return this.xRot; }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		double half = this.dimensions.width() / 2.0D;
		this.box = new AABB(x - half, y, z - half, x + half, y + this.dimensions.height(), z + half);
	}

	public AABB getBoundingBox() { return this.box; }

	public BlockPos blockPosition() { return BlockPos.containing(this.x, this.y, this.z); }

	public EntityDimensions getDimensions(Pose pose) { return this.type.getDimensions(); }

	public void refreshDimensions() {
		this.dimensions = this.getDimensions(Pose.STANDING);
		this.setPos(this.x, this.y, this.z);
	}

	public Vec3 getDeltaMovement() { return this.deltaMovement; }

	public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

	public void setDeltaMovement(double x, double y, double z) { this.setDeltaMovement(new Vec3(x, y, z)); }

	public boolean onGround() { return this.onGround; }

	public boolean isNoGravity() { return this.noGravity; }

	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

	/**
	 * The partial tick is ignored here, unlike Minecraft, which blends from the last tick's
	 * rotation.
	 */
	public Vec3 getViewVector(float partialTicks) {
		float yaw = (float) Math.toRadians(this.yRot);
		float pitch = (float) Math.toRadians(this.xRot);
		return new Vec3(-Mth.sin(yaw) * Mth.cos(pitch), -Mth.sin(pitch), Mth.cos(yaw) * Mth.cos(pitch));
	}

	public double distanceToSqr(Entity other) {
		double dx = this.x - other.x;
		double dy = this.y - other.y;
		double dz = this.z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public float distanceTo(Entity other) { return (float) Math.sqrt(this.distanceToSqr(other)); }

	public boolean isInWater() { return this.level.getBlockState(this.blockPosition()).getFluidState().is(Fluids.WATER); }

	// Moves this entity away from the other one.
	public void push(Entity other) {
		double dx = this.x - other.x;
		double dz = this.z - other.z;
		double distance = Math.max(Math.sqrt(dx * dx + dz * dz), 0.01D);
		this.setDeltaMovement(this.deltaMovement.add(dx / distance * 0.5D, 0, dz / distance * 0.5D));
	}

	public boolean collidedWithFluid(FluidState fluid, BlockPos pos, Vec3 from, Vec3 to) { return true; }

	public void igniteForSeconds(float seconds) { this.remainingFireTicks = Math.max(this.remainingFireTicks, (int) (seconds * 20)); }

	public boolean isOnFire() { return this.remainingFireTicks > 0; }

	public void tick() {
		if (this.remainingFireTicks > 0) this.remainingFireTicks--;
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

	public DamageSources damageSources() { return new DamageSources(); }

	public boolean isAlive() { return !this.removed; }

	public boolean isRemoved() { return this.removed; }

	public void remove(RemovalReason reason) { this.removed = true; }

	public void discard() { this.remove(RemovalReason.DISCARDED); }

	/**
	 * Without a custom name this gives the Java class's simple name, unlike Minecraft, which uses
	 * the entity type's name.
	 */
	public Component getDisplayName() { return this.customName != null ? this.customName : Component.literal(this.getClass().getSimpleName()); }

	public boolean hasCustomName() { return this.customName != null; }

	public void setCustomName(@Nullable Component name) { this.customName = name; }

	public boolean shouldShowName() { return this.hasCustomName(); }

	public boolean canBeCollidedWith(@Nullable Entity entity) { return false; }

	public boolean canCollideWith(Entity entity) { return true; }

	public void handleEntityEvent(byte id) {}

	public void startSeenByPlayer(ServerPlayer player) {}

	public void stopSeenByPlayer(ServerPlayer player) {}

	public void playSound(SoundEvent sound, float volume, float pitch) {}

	protected void playStepSound(BlockPos pos, BlockState state) {}

	protected void positionRider(Entity rider, MoveFunction moveFunction) {}

	@Nullable
	public ItemStack getPickResult() { return ItemStack.EMPTY; }

	@Nullable
	public PlayerTeam getTeam() { return null; }

	public boolean isMultipartEntity() { return false; }

	@Nullable
	public PartEntity<?>[] getParts() { return null; }

	/**
	 * Spawns even an empty stack, unlike Minecraft, which returns null for one and also sets a
	 * pickup delay.
	 */
	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		ItemEntity item = new ItemEntity(level, this.x, this.y, this.z, stack);
		level.addFreshEntity(item);
		return item;
	}

	protected void addAdditionalSaveData(ValueOutput output) {}

	protected void readAdditionalSaveData(ValueInput input) {}

	/**
	 * Writes only the subclass's data, unlike Minecraft, which also saves position, motion and
	 * other base fields.
	 */
	public void saveWithoutId(ValueOutput output) { this.addAdditionalSaveData(output); }

	public void load(ValueInput input) { this.readAdditionalSaveData(input); }

	public enum RemovalReason { KILLED, DISCARDED }

	@FunctionalInterface
	public interface MoveFunction {
		void accept(Entity entity, double x, double y, double z);
	}
}
