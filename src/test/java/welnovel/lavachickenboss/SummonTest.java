/*
 * Kills a chicken with a given damage type and checks whether the boss event replaces it: lava at
 * chance 1 yields one boss where the chicken stood and removes the chicken, while other damage, or
 * a chance of 0, leaves only a dead chicken.
 */
package welnovel.lavachickenboss;

import static org.junit.jupiter.api.Assertions.*;

import welnovel.lavachickenboss.config.LCBMainConfig;
import welnovel.lavachickenboss.entity.LavaChickenBoss;
import welnovel.lavachickenboss.network.LCBNetwork;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;

class SummonTest extends ModTest {
	/**
	 * Read per test instance before the test changes the static chance, then written back after
	 * each test.
	 */
	private final float chance = LCBMainConfig.chanceStartEventLCB;

	@AfterEach
	void restoreChance() { LCBMainConfig.chanceStartEventLCB = chance; }

	private Chicken kill(ResourceKey<DamageType> damage) {
		Chicken chicken = add(new Chicken(EntityType.CHICKEN, level), 3.5, 0, 2.5);
		// With no causing entity, 10 damage is enough to kill the chicken, as both tests assert.
		chicken.hurtServer(level, new DamageSource(damage, null), 10);
		return chicken;
	}

	@Test
	void aChickenKilledByLavaIsReplacedByTheBoss() {
		LCBMainConfig.chanceStartEventLCB = 1F;
		ServerPlayer player = player(8, 0, 8);
		Chicken chicken = kill(DamageTypes.LAVA);
		List<LavaChickenBoss> bosses = all(LavaChickenBoss.class);
		assertEquals(1, bosses.size());
		LavaChickenBoss boss = bosses.get(0);
		assertEquals(3.5, boss.getX());
		assertEquals(2.5, boss.getZ());
		assertEquals(20, boss.getSkillID());
		assertEquals(40, boss.customWait);
		assertTrue(chicken.isRemoved());
		// The sound packet reached the nearby player's connection.
		assertNotNull(player.connection.channel().attr(LCBNetwork.CONTEXT).get());
	}

	@Test
	void otherDamageOrAFailedRollLeavesNoBoss() {
		LCBMainConfig.chanceStartEventLCB = 1F;
		assertFalse(kill(DamageTypes.PLAYER_ATTACK).isAlive());
		LCBMainConfig.chanceStartEventLCB = 0F;
		// At chance 0 the roll never succeeds, so lava only kills the chicken.
		assertFalse(kill(DamageTypes.LAVA).isAlive());
		assertTrue(all(LavaChickenBoss.class).isEmpty());
	}
}
