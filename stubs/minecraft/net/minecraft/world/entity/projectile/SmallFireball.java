// Stand-in for Minecraft's SmallFireball.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Fireball {
	/**
	 * Sets nothing alight on impact, unlike Minecraft's.
	 */
	public SmallFireball(Level level, LivingEntity owner, Vec3 direction) {
		super(EntityType.SMALL_FIREBALL, level, owner, direction);
	}
}
