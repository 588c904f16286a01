// Stand-in for Minecraft's SynchedEntityData: an entity's synced values; a change calls onSyncedDataUpdated.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static int nextId;
	private final Entity entity;
	private final Map<EntityDataAccessor<?>, Object> values;

	private SynchedEntityData(Entity entity, Map<EntityDataAccessor<?>, Object> values) {
		this.entity = entity;
		this.values = values;
	}

	/**
	 * Ids come from one counter shared by every class, and owner and type are ignored, unlike
	 * Minecraft, which numbers ids per entity class.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, Class<T> type) {
		return new EntityDataAccessor<>(nextId++);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> key) { return (T) this.values.get(key); }

	public <T> void set(EntityDataAccessor<T> key, T value) {
		if (!Objects.equals(this.values.put(key, value), value)) this.entity.onSyncedDataUpdated(key);
	}

	public static class Builder {
		private final Entity entity;
		private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

		public Builder(Entity entity) { this.entity = entity; }

		public <T> Builder define(EntityDataAccessor<T> key, T value) {
			this.values.put(key, value);
			return this;
		}

		public SynchedEntityData build() { return new SynchedEntityData(this.entity, this.values); }
	}
}
