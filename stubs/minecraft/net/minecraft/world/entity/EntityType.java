// Stand-in for Minecraft's EntityType: factory, size, tracking range, fire immunity and attributes.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityType<T extends Entity> {
	public static final EntityType<Chicken> CHICKEN = Builder.of(Chicken::new, MobCategory.CREATURE).sized(0.4F, 0.7F).clientTrackingRange(10).build(null);
	public static final EntityType<Player> PLAYER = Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F).clientTrackingRange(32).build(null);
	public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(null, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(6).build(null);
	public static final EntityType<SmallFireball> SMALL_FIREBALL = Builder.<SmallFireball>of(null, MobCategory.MISC).sized(0.3125F, 0.3125F).clientTrackingRange(4).build(null);
	public static final EntityType<LargeFireball> FIREBALL = Builder.<LargeFireball>of(null, MobCategory.MISC).sized(1.0F, 1.0F).clientTrackingRange(4).build(null);

	private final EntityFactory<T> factory;
	private final EntityDimensions dimensions;
	private final int clientTrackingRange;
	private final boolean fireImmune;
	// Set by EntityAttributeCreationEvent; a living entity of a type without it can't be created.
	public AttributeSupplier attributes;

	private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, int clientTrackingRange, boolean fireImmune) {
		this.factory = factory;
		this.dimensions = dimensions;
		this.clientTrackingRange = clientTrackingRange;
		this.fireImmune = fireImmune;
	}

	public T create(Level level) { return this.factory.create(this, level); }

	public EntityDimensions getDimensions() { return this.dimensions; }

	public int clientTrackingRange() { return this.clientTrackingRange; }

	public boolean fireImmune() { return this.fireImmune; }

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
		private int clientTrackingRange = 5;
		private boolean fireImmune;

		private Builder(EntityFactory<T> factory) { this.factory = factory; }

		/**
		 * The mob category is dropped here, unlike Minecraft, which keeps it on the type.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

		public Builder<T> sized(float width, float height) {
			this.dimensions = EntityDimensions.scalable(width, height);
			return this;
		}

		/**
		 * Eye height is dropped here, unlike Minecraft, which keeps it for the type.
		 */
		public Builder<T> eyeHeight(float eyeHeight) { return this; }

		/**
		 * Attachments are dropped here too, unlike Minecraft.
		 */
		public Builder<T> passengerAttachments(Vec3... attachments) { return this; }

		public Builder<T> clientTrackingRange(int range) {
			this.clientTrackingRange = range;
			return this;
		}

		public Builder<T> fireImmune() {
			this.fireImmune = true;
			return this;
		}

		public EntityType<T> build(ResourceKey<EntityType<?>> key) {
			return new EntityType<>(this.factory, this.dimensions, this.clientTrackingRange, this.fireImmune);
		}
	}
}
