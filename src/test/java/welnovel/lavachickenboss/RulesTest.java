/*
 * Tests single rules in isolation: how the boss draws a skill from a distance group by weight,
 * when a mob may switch skill, the summon cap in a box, which damage ids start the boss event, and
 * how minion skill changes travel as entity events to the client. Rolls are pinned with fixed(),
 * which also fails the test if the code asks for a different bound, as after a weight change.
 */
package welnovel.lavachickenboss;

import static org.junit.jupiter.api.Assertions.*;

import welnovel.lavachickenboss.config.LCBMainConfig;
import welnovel.lavachickenboss.entity.LavaChickenBoss;
import welnovel.lavachickenboss.entity.LavaChickenBoss.BossSkills;
import welnovel.lavachickenboss.entity.LavaChickenMinion;
import welnovel.lavachickenboss.entity.LavaChickenMinionWizard;
import welnovel.lavachickenboss.event.Event_LavaChickenBoss;
import welnovel.lavachickenboss.init.LCBEntities;
import welnovel.lavachickenboss.util.LCBEntityUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

class RulesTest extends ModTest {
	// A random source whose nextInt returns the given value, checking the bound it is asked for.
	private static RandomSource fixed(int value, int bound) {
		return new RandomSource() {
			@Override
			public int nextInt(int asked) {
				assertEquals(bound, asked);
				return value;
			}
		};
	}

	@Test
	void skillsAreChosenByDistanceGroupAndWeight() {
		LavaChickenBoss boss = boss(0.5, 0, 0.5);
		// The ranged group draws with bound 30; 29, its last slot, gives METEOR.
		assertSame(BossSkills.METEOR, boss.selectRandomSkill(fixed(29, 30), true));
		// Close-range weights form cumulative slots out of 75: 39 is the last MELEE slot, 40 the
		// first SUMMON_MINIONS one, 59 still summons, and 74, the very last slot, falls to PUSH.
		assertSame(BossSkills.MELEE, boss.selectRandomSkill(fixed(39, 75), false));
		assertSame(BossSkills.SUMMON_MINIONS, boss.selectRandomSkill(fixed(40, 75), false));
		assertSame(BossSkills.SUMMON_MINIONS, boss.selectRandomSkill(fixed(59, 75), false));
		assertSame(BossSkills.PUSH, boss.selectRandomSkill(fixed(74, 75), false));
		// Beyond 8 blocks only the ranged group is drawn from; a running skill makes it retry in 10.
		assertEquals(BossSkills.METEOR.attackCooldown, boss.startSkill(65));
		assertEquals(BossSkills.METEOR.attackId, boss.getSkillID());
		// The running METEOR is kept, and 10 comes back in place of a cooldown.
		assertEquals(10, boss.startSkill(65));
	}

	@Test
	void aSkillStartsOnlyFromIdleUnlessForced() {
		LavaChickenMinion minion = minion(0.5, 0, 0.5);
		// Asking for 0 is refused even from idle, so 0 doesn't count as starting a skill.
		assertFalse(minion.changeSkill((byte) 0, false));
		assertTrue(minion.changeSkill((byte) 1, false));
		assertFalse(minion.changeSkill((byte) 2, false));
		assertEquals(1, minion.getSkillID());
		// Forcing replaces the running skill and sets canPerformAttack.
		assertTrue(minion.changeSkill((byte) 2, true));
		assertEquals(2, minion.getSkillID());
		assertTrue(minion.canPerformAttack);
	}

	@Test
	void summoningCountsModMobsAgainstTheMobCap() {
		minion(0.5, 0, 0.5);
		minion(2.5, 0, 0.5);
		AABB box = new AABB(-5, -5, -5, 5, 5, 5);
		// With two minions in the box, existing plus requested must not exceed the cap: 2 +
		// (mobCap - 2) passes, while 2 + (mobCap - 1) fails.
		assertTrue(LCBEntityUtils.canSummon(level, LCBMainConfig.mobCap - 2, box));
		assertFalse(LCBEntityUtils.canSummon(level, LCBMainConfig.mobCap - 1, box));
		// A box holding neither minion counts none, so the whole cap is allowed.
		assertTrue(LCBEntityUtils.canSummon(level, LCBMainConfig.mobCap, new AABB(10, 10, 10, 11, 11, 11)));
	}

	@Test
	void onlyAConfiguredDamageIdStartsTheEvent() {
		assertTrue(Event_LavaChickenBoss.checkDamage("minecraft:lava", null));
		// The bare path fails while "minecraft:lava" passes, so only the full namespaced id is
		// accepted.
		assertFalse(Event_LavaChickenBoss.checkDamage("lava", null));
		assertFalse(Event_LavaChickenBoss.checkDamage("minecraft:on_fire", null));
		String[] configured = LCBMainConfig.regNameDamageStartBossSummonEvent;
		LCBMainConfig.regNameDamageStartBossSummonEvent = new String[0];
		try {
			assertFalse(Event_LavaChickenBoss.checkDamage("minecraft:lava", null));
		} finally {
			// The config array is static and shared by all tests, so it is restored even when the
			// assertion fails.
			LCBMainConfig.regNameDamageStartBossSummonEvent = configured;
		}
	}

	@Test
	void minionSkillsTravelAsEntityEvents() {
		List<Byte> events = new ArrayList<>();
		ServerLevel server = new ServerLevel() {
			@Override
			public void broadcastEntityEvent(Entity entity, byte id) { events.add(id); }
		};
		new LavaChickenMinion(LCBEntities.LAVA_CHICKEN_MINION.get(), server).setSkillID((byte) 2);
		new LavaChickenMinionWizard(LCBEntities.LAVA_CHICKEN_MINION_WIZARD.get(), server).setSkillID((byte) 0);
		// Skill 2 went out as 0x66 and skill 0 as 0x64, in call order.
		assertEquals(List.of((byte) 0x66, (byte) 0x64), events);

		ClientLevel client = new ClientLevel();
		LavaChickenMinion minion = new LavaChickenMinion(LCBEntities.LAVA_CHICKEN_MINION.get(), client);
		minion.handleEntityEvent((byte) 0x66);
		assertEquals(2, minion.getSkillID());
		assertEquals(0, minion.skillProgress);
		minion.handleEntityEvent((byte) 120);
		// Event 120 maps to skill 10, not at the offset of 100 that 0x66 and 0x64 keep.
		assertEquals(10, minion.getSkillID());
		LavaChickenMinionWizard wizard = new LavaChickenMinionWizard(LCBEntities.LAVA_CHICKEN_MINION_WIZARD.get(), client);
		wizard.handleEntityEvent((byte) 0x65);
		assertTrue(wizard.canPerformAttack);
		wizard.handleEntityEvent((byte) 0x64);
		assertEquals(0, wizard.getSkillID());
		assertFalse(wizard.canPerformAttack);
	}
}
