/*
 * Checks the melee minion's wind-up and burning hit, the feral roll, drowning in water, the
 * wizard's fireballs, and its heal that skips the boss. Positions are laid out so each mob's
 * target is the nearby player.
 */
package welnovel.lavachickenboss;

import static org.junit.jupiter.api.Assertions.*;

import welnovel.lavachickenboss.entity.LavaChickenBoss;
import welnovel.lavachickenboss.entity.LavaChickenMinion;
import welnovel.lavachickenboss.entity.LavaChickenMinionWizard;
import welnovel.lavachickenboss.init.LCBEntities;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.block.Blocks;

class MinionTest extends ModTest {
	private LavaChickenMinionWizard wizard(double x, double y, double z) {
		return add(new LavaChickenMinionWizard(LCBEntities.LAVA_CHICKEN_MINION_WIZARD.get(), level), x, y, z);
	}

	@Test
	void meleeMinionWindsUpThenHitsAndIgnites() {
		ServerPlayer player = player(0.5, 0, 1.5);
		LavaChickenMinion minion = minion(0.5, 0, 0.5);
		tick(1);
		// One tick after spawning next to the player, the minion has started skill 1 or 2, but the
		// hit hasn't landed yet.
		byte skill = minion.getSkillID();
		assertTrue(skill == 1 || skill == 2, "skill " + skill);
		assertEquals(20, player.getHealth());
		tick(6);
		// Six ticks later the hit lands: 20 minus the default 5 damage leaves 15.
		assertEquals(15, player.getHealth());
		assertTrue(player.isOnFire());
	}

	// A seed whose first float falls below the feral chance of 0.2, or one whose first float doesn't.
	private static long seed(boolean feral) {
		// java.util.Random gives the same numbers for the same seed, so this search ends on the
		// same seed every run.
		long seed = 0;
		while (new Random(seed).nextFloat() < 0.2F != feral) seed++;
		return seed;
	}

	@Test
	void aFeralRollDoublesDamageAndHealth() {
		LavaChickenMinion feral = minion(0.5, 0, 0.5);
		// The seed is set before onCustomJoinLevel so that its first float decides the roll. A
		// feral roll takes damage from 5 to 10, health from 25 to 50, and the skin to 1.
		feral.getRandom().setSeed(seed(true));
		feral.onCustomJoinLevel();
		assertEquals(1, feral.getSkin());
		assertEquals(10, feral.getAttributeValue(Attributes.ATTACK_DAMAGE));
		assertEquals(50, feral.getMaxHealth());
		assertEquals(50, feral.getHealth());
		LavaChickenMinion plain = minion(3.5, 0, 0.5);
		plain.getRandom().setSeed(seed(false));
		plain.onCustomJoinLevel();
		assertEquals(0, plain.getSkin());
		assertEquals(25, plain.getHealth());
	}

	@Test
	void minionsDrownInWater() {
		level.setBlock(new BlockPos(0, 0, 0), Blocks.WATER.defaultBlockState(), 3);
		LavaChickenMinion minion = minion(0.5, 0, 0.5);
		tick(10);
		// Ten ticks in water cost the minion 2 health, from 25 to 23.
		assertEquals(23, minion.getHealth());
	}

	@Test
	void wizardCastsASmallFireballAtItsTargetOrALargeOneWhenFeral() {
		ServerPlayer player = player(4.5, 0, 12.5);
		LavaChickenMinionWizard wizard = wizard(0.5, 0, 0.5);
		LavaChickenMinionWizard feral = wizard(8.5, 0, 0.5);
		// Skin 1 makes this wizard feral, so it casts the large fireball.
		feral.setSkin(1);
		tick(75);
		assertEquals(1, all(SmallFireball.class).size());
		assertSame(wizard, all(SmallFireball.class).get(0).getOwner());
		assertEquals(1, all(LargeFireball.class).size());
		assertSame(feral, all(LargeFireball.class).get(0).getOwner());
		Fireball fireball = all(SmallFireball.class).get(0);
		// The player is at greater x and z than the wizard, so the small fireball must head that
		// way.
		assertTrue(fireball.getDirection().z > 0 && fireball.getDirection().x > 0);
		assertSame(player, wizard.getTarget());
	}

	@Test
	void wizardHealsNearbyMinionsButNotTheBossAndSendsHearts() {
		player(0.5, 0, 6.5);
		LavaChickenMinionWizard wizard = wizard(0.5, 0, 0.5);
		LavaChickenMinion friend = minion(2.5, 0, 0.5);
		LavaChickenBoss boss = boss(-3.5, 0, 0.5);
		boss.setCustomWait(100);
		friend.setHealth(10);
		boss.setHealth(100);
		long hearts = hearts();
		// Skill 2 is the heal, started directly.
		assertTrue(wizard.changeSkill((byte) 2, false));
		tick(31);
		// After 31 ticks the minion has gone from 10 to 18 health, the boss stays at 100, and
		// twelve more hearts have been sent.
		assertEquals(18, friend.getHealth());
		assertEquals(100, boss.getHealth());
		assertEquals(hearts + 12, hearts());
	}
}
