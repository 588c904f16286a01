/*
 * Checks that a meteor falls straight down or flies at its target point, and that it explodes on
 * the ground, next to a living entity that is not one of the mod's mobs, or in a fluid. Its blast
 * hurts players but not the mod's mobs.
 */
package welnovel.lavachickenboss;

import static org.junit.jupiter.api.Assertions.*;

import welnovel.lavachickenboss.entity.LavaChickenMinion;
import welnovel.lavachickenboss.entity.LivingMeteor;
import welnovel.lavachickenboss.init.LCBEntities;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

class MeteorTest extends ModTest {
	/**
	 * Spawns a meteor with no target point.
	 */
	private LivingMeteor meteor(double x, double y, double z) { return add(new LivingMeteor(LCBEntities.METEOR.get(), level), x, y, z); }

	@Test
	void fallsStraightDownAndExplodesOnTheGroundHurtingAllButModMobs() {
		ServerPlayer player = player(2.0, 0, 0.5);
		LavaChickenMinion minion = minion(-1.0, 0, 0.5);
		LivingMeteor meteor = meteor(0.5, 4, 0.5);
		// After 3 ticks the meteor has dropped but not drifted sideways; by tick 10 it has hit the
		// ground, hurt the player and left the minion at its full 25.
		tick(3);
		assertEquals(0.5, meteor.getX());
		assertTrue(meteor.getY() < 4);
		tick(7);
		assertTrue(meteor.isRemoved());
		assertTrue(player.getHealth() < 20);
		assertEquals(25, minion.getHealth());
	}

	@Test
	void fliesAtItsTargetPoint() {
		// A target 10 blocks along x pulls the meteor past x 1.0 within 3 ticks, while z stays at
		// 0.5.
		LivingMeteor meteor = add(new LivingMeteor(LCBEntities.METEOR.get(), level, 10.5, 10, 0.5), 0.5, 10, 0.5);
		tick(3);
		assertTrue(meteor.getX() > 1.0);
		assertEquals(0.5, meteor.getZ(), 1e-6);
	}

	@Test
	void explodesOnALivingEntityOutsideTheModsMobsOrAFluid() {
		// The meteor next to a minion survives, the one next to a player explodes on the first
		// tick, and the one falling toward the water block at y 5 explodes within 3 ticks.
		minion(5.5, 8, 5.5);
		LivingMeteor besideMinion = meteor(5.5, 8, 5.5);
		player(-5.5, 8, 5.5);
		LivingMeteor besidePlayer = meteor(-5.5, 8, 5.5);
		level.setBlock(new BlockPos(0, 5, -6), Blocks.WATER.defaultBlockState(), 3);
		LivingMeteor aboveWater = meteor(0.5, 6.5, -5.5);
		tick(1);
		assertFalse(besideMinion.isRemoved());
		assertTrue(besidePlayer.isRemoved());
		tick(2);
		assertTrue(aboveWater.isRemoved());
		assertFalse(besideMinion.isRemoved());
	}
}
