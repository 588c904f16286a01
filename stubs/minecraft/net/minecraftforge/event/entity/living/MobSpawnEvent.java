// Stand-in for Forge's MobSpawnEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class MobSpawnEvent {
	/**
	 * Holds only the mob and level, unlike Forge's fuller event.
	 */
	public static class FinalizeSpawn {
		private final Mob entity;
		private final Level level;

		public FinalizeSpawn(Mob entity, Level level) {
			this.entity = entity;
			this.level = level;
		}

		public Mob getEntity() { return this.entity; }

		public Level getLevel() { return this.level; }
	}
}
