// Stand-in for Minecraft's Level: entities, blocks as a map (absent is air), tracking, ticking and explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
	public final boolean isClientSide;
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private int nextId = 1;

	protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

	public boolean isClientSide() { return this.isClientSide; }

	public BlockState getBlockState(BlockPos pos) { return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (state.isAir()) this.blocks.remove(pos);
		else this.blocks.put(pos, state);
		return true;
	}

	/**
	 * drop and breaker are ignored, so nothing drops, unlike Minecraft.
	 */
	public boolean destroyBlock(BlockPos pos, boolean drop, @Nullable Entity breaker) { return this.setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

	public boolean addFreshEntity(Entity entity) {
		// Ids are handed out on adding, while Minecraft numbers entities when built; a multipart
		// entity reserves one more id for each part after its own.
		entity.setId(this.nextId);
		this.nextId += entity.isMultipartEntity() ? entity.getParts().length + 1 : 1;
		this.entities.add(entity);
		if (entity instanceof ServerPlayer player) {
			for (Entity seen : this.entities)
				if (this.getTrackingPlayers(seen).contains(player)) seen.startSeenByPlayer(player);
		} else {
			for (ServerPlayer player : this.getTrackingPlayers(entity)) entity.startSeenByPlayer(player);
		}
		return true;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return this.entities.stream().filter(entity -> !entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(box)).map(type::cast).toList();
	}

	public List<Player> players() { return this.entities.stream().filter(entity -> entity instanceof Player && !entity.isRemoved()).map(Player.class::cast).toList(); }

	// The server players within the entity type's tracking range of the entity, the entity itself left out.
	public List<ServerPlayer> getTrackingPlayers(Entity entity) {
		double range = entity.getType().clientTrackingRange() * 16.0D;
		return this.entities.stream().filter(other -> other instanceof ServerPlayer && other != entity && !other.isRemoved() && other.distanceToSqr(entity) <= range * range)
				.map(ServerPlayer.class::cast).toList();
	}

	public void tick() {
		for (Entity entity : new ArrayList<>(this.entities)) {
			if (!entity.isRemoved()) {
				entity.tickCount++;
				entity.tick();
			}
		}
		for (Entity entity : new ArrayList<>(this.entities)) {
			if (entity.isRemoved()) {
				for (ServerPlayer player : this.getTrackingPlayers(entity)) entity.stopSeenByPlayer(player);
				this.entities.remove(entity);
			}
		}
	}

	// Hurts the living entities within twice the power, other than the source, less with distance.
	public void explode(@Nullable Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
		// Unlike Minecraft, this breaks no blocks, gives no knockback and ignores the interaction
		// and cover; at power 3 the radius is 6, so an entity 3 away takes 0.5 * 3 * 7 + 1 = 11.5.
		double radius = power * 2.0D;
		for (LivingEntity entity : this.getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z).inflate(radius))) {
			double distance = new Vec3(entity.getX() - x, entity.getY() - y, entity.getZ() - z).length();
			if (entity != source && distance <= radius)
				entity.hurtServer((ServerLevel) this, new DamageSource(DamageTypes.EXPLOSION, source), (float) ((1.0D - distance / radius) * power * 7.0D + 1.0D));
		}
	}

	/**
	 * Does nothing, unlike Minecraft, which sends the event to tracking clients.
	 */
	public void broadcastEntityEvent(Entity entity, byte id) {}

	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

	public enum ExplosionInteraction { MOB }
}
