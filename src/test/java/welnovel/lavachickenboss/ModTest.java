/*
 * Tests extend this to share one mod load and get a separate floored level per test instance,
 * which JUnit creates anew for each test method by default. Entities go in through add or its
 * shortcuts, tick advances that level, and all and hearts read the results back.
 */
package welnovel.lavachickenboss;

import welnovel.lavachickenboss.entity.LavaChickenBoss;
import welnovel.lavachickenboss.entity.LavaChickenMinion;
import welnovel.lavachickenboss.init.LCBEntities;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;

/**
 * Loads the mod once, as the host does, and gives each test a fresh level with a stone floor at
 * y = -1 from -16 to 16.
 */
abstract class ModTest {
	static {
		// Being static, this runs once and before any instance field, so whatever the load
		// registers exists before world() or an entity constructor needs it.
		ModLoader.load("welnovel.lavachickenboss");
	}

	final ServerLevel level = world();

	static ServerLevel world() {
		ServerLevel level = new ServerLevel();
		for (int x = -16; x <= 16; x++)
			for (int z = -16; z <= 16; z++) level.setBlock(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
		return level;
	}

	<T extends Entity> T add(T entity, double x, double y, double z) {
		entity.setPos(x, y, z);
		// Uses the entity's own level, not the field, so an entity built for another level joins
		// that one.
		entity.level().addFreshEntity(entity);
		return entity;
	}

	ServerPlayer player(double x, double y, double z) { return add(new ServerPlayer(level), x, y, z); }

	LavaChickenBoss boss(double x, double y, double z) { return add(new LavaChickenBoss(LCBEntities.LAVA_CHICKEN_BOSS.get(), level), x, y, z); }

	LavaChickenMinion minion(double x, double y, double z) { return add(new LavaChickenMinion(LCBEntities.LAVA_CHICKEN_MINION.get(), level), x, y, z); }

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) level.tick();
	}

	<T extends Entity> List<T> all(Class<T> type) { return level.getEntitiesOfClass(type, new AABB(-999, -999, -999, 999, 999, 999)); }

	/**
	 * Counts every heart particle ever added to that level, so tests compare the count before and
	 * after a send; it throws a NullPointerException if no client player is set.
	 */
	static long hearts() { return ((ClientLevel) Minecraft.getInstance().player.level()).particles.stream().filter(p -> p == ParticleTypes.HEART).count(); }
}
