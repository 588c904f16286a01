// Stand-in for Minecraft's DamageSource: a damage type and the entity behind it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final ResourceKey<DamageType> type;
	@Nullable
	private final Entity entity;

	/**
	 * One entity serves as both direct and causing entity, unlike Minecraft, which keeps the two
	 * apart.
	 */
	public DamageSource(ResourceKey<DamageType> type, @Nullable Entity entity) {
		this.type = type;
		this.entity = entity;
	}

	public Holder<DamageType> typeHolder() { return new Holder<>(this.type); }

	public boolean is(ResourceKey<DamageType> type) { return this.type.equals(type); }

	@Nullable
	public Entity getEntity() { return this.entity; }
}
