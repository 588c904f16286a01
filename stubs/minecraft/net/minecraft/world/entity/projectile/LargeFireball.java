// Stand-in for Minecraft's LargeFireball.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LargeFireball extends Fireball {
	/**
	 * explosionPower is dropped; Minecraft's fireball explodes with it on impact.
	 */
	public LargeFireball(Level level, LivingEntity owner, Vec3 direction, int explosionPower) {
		super(EntityType.FIREBALL, level, owner, direction);
	}
}
