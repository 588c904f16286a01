// Stand-in for Minecraft's Fireball: a plain entity holding its owner and direction.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Overrides no tick or hit handling, unlike Minecraft's fireball, which flies along its direction
 * and acts on impact.
 */
public abstract class Fireball extends Entity {
	private final LivingEntity owner;
	private final Vec3 direction;

	protected Fireball(EntityType<? extends Fireball> type, Level level, LivingEntity owner, Vec3 direction) {
		super(type, level);
		this.owner = owner;
		this.direction = direction;
	}

	public Entity getOwner() { return this.owner; }

	public Vec3 getDirection() { return this.direction; }
}
