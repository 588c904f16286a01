/*
 * Runs the boss in a test level from ModTest, using its boss, minion, player, add, tick and all
 * helpers. It checks target choice, each skill (meteors, melee, push, summoning), breaking blocks
 * when stuck in a wall, turning water to lava, the boss bar, immunity among the mod's mobs, the
 * timed death and its loot, and the head part. Tests that change static config values put them
 * back in finally blocks, so later tests still see the defaults.
 */
package welnovel.lavachickenboss;

import static org.junit.jupiter.api.Assertions.*;

import welnovel.lavachickenboss.config.LCBBossConfig;
import welnovel.lavachickenboss.config.LCBMainConfig;
import welnovel.lavachickenboss.entity.LCBEntityBase;
import welnovel.lavachickenboss.entity.LavaChickenBoss;
import welnovel.lavachickenboss.entity.LavaChickenBoss.BossSkills;
import welnovel.lavachickenboss.entity.LavaChickenMinion;
import welnovel.lavachickenboss.entity.LivingMeteor;
import welnovel.lavachickenboss.init.LCBBlocks;
import welnovel.lavachickenboss.init.LCBEntities;
import welnovel.lavachickenboss.init.LCBItems;
import welnovel.lavachickenboss.network.LCBNetwork;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.registries.ForgeRegistries;

class BossTest extends ModTest {
	@Test
	void targetsOnlyWhatTheAttackRuleAllows() {
		LavaChickenBoss boss = boss(0.5, 0, 0.5);
		// The chicken and the minion both stand 3 blocks away while the player is 14, so the boss
		// and the minion only pick the farther player if the attack rule and the mod's own mobs
		// rule out the nearer ones.
		add(new Chicken(EntityType.CHICKEN, level), 3.5, 0, 0.5);
		LavaChickenMinion minion = minion(-3.5, 0, 0.5);
		ServerPlayer player = player(0.5, 0, 14.5);
		tick(1);
		assertSame(player, boss.getTarget());
		assertSame(player, minion.getTarget());
	}

	@Test
	void meteorSpellAimsThreeMeteorsAtAFarTarget() {
		LavaChickenBoss boss = boss(0.5, 0, 0.5);
		ServerPlayer player = player(0.5, 0, 12.5);
		// Waits up to 40 ticks for the first meteor, so the test doesn't depend on the tick on
		// which the boss picks the spell for a target 12 blocks away.
		for (int i = 0; i < 40 && all(LivingMeteor.class).isEmpty(); i++) tick(1);
		List<LivingMeteor> meteors = all(LivingMeteor.class);
		assertEquals(3, meteors.size());
		for (LivingMeteor meteor : meteors) {
			assertEquals(player.getX(), meteor.targetPosX);
			assertEquals(player.getZ(), meteor.targetPosZ);
			// getY(1.0) is the top of the boss's bounding box, so every meteor must appear above
			// the boss.
			assertTrue(meteor.getY() > boss.getY(1.0D));
		}
	}

	@Test
	void meleeHurtsAndIgnitesWhatIsInFront() {
		LavaChickenBoss boss = boss(0.5, 0, 0.5);
		ServerPlayer front = player(0.5, 0, 3.5);
		ServerPlayer behind = player(0.5, 0, -6.5);
		assertTrue(boss.changeSkill(BossSkills.MELEE.attackId, false));
		tick(8);
		// Within 8 ticks the player in front drops from 20 to 8 health, a 12-point hit, while the
		// player 7 blocks behind keeps all 20.
		assertEquals(8, front.getHealth());
		assertTrue(front.isOnFire());
		assertEquals(20, behind.getHealth());
	}

	@Test
	void pushHurtsAndPushesAwayWhatIsAroundButOnlyPushesMinions() {
		// The push starts with a hop, so the two targets stand on one-block pillars.
		level.setBlock(new BlockPos(3, 0, 0), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(new BlockPos(-3, 0, 0), Blocks.STONE.defaultBlockState(), 3);
		LavaChickenBoss boss = boss(0.5, 0, 0.5);
		ServerPlayer player = player(3.5, 1, 0.5);
		LavaChickenMinion minion = minion(-2.5, 1, 0.5);
		minion.setCustomWait(100);
		assertTrue(boss.changeSkill(BossSkills.PUSH.attackId, false));
		// Ticks until the player first takes damage, up to 40 ticks, since the hop delays the hit.
		for (int i = 0; i < 40 && player.getHealth() == 20; i++) tick(1);
		assertTrue(player.getHealth() < 20);
		assertTrue(player.isOnFire());
		// The player stands at x 3.5 and the boss at x 0.5, so a positive x velocity means the
		// player was pushed away.
		assertTrue(player.getDeltaMovement().x > 0);
		// 25 is the minion's full health, so the push left it unhurt.
		assertEquals(25, minion.getHealth());
	}

	@Test
	void summonsUpTo13MinionsOnSolidGroundOnlyUnderTheMobCap() {
		int cap = LCBMainConfig.mobCap;
		// With a mob cap of 0 the summon spawns nothing, so the boss stays the only mod mob; the
		// finally block restores the cap.
		LCBMainConfig.mobCap = 0;
		try {
			boss(0.5, 0, 0.5).changeSkill(BossSkills.SUMMON_MINIONS.attackId, false);
			tick(40);
			assertEquals(1, all(LCBEntityBase.class).size());
		} finally {
			LCBMainConfig.mobCap = cap;
		}
		// A fresh level from world() keeps the first level's boss out of the count. Between 1 and
		// 13 minions must appear, each standing on a solid block.
		ServerLevel open = world();
		add(new LavaChickenBoss(LCBEntities.LAVA_CHICKEN_BOSS.get(), open), 0.5, 0, 0.5).changeSkill(BossSkills.SUMMON_MINIONS.attackId, false);
		for (int i = 0; i < 40; i++) open.tick();
		List<LCBEntityBase> minions = open.getEntitiesOfClass(LCBEntityBase.class, new AABB(-20, -5, -20, 20, 10, 20)).stream().filter(mob -> !(mob instanceof LavaChickenBoss)).toList();
		assertTrue(minions.size() >= 1 && minions.size() <= 13, minions.size() + " minions");
		for (LCBEntityBase minion : minions) assertTrue(open.getBlockState(minion.blockPosition().below()).isSolidRender());
	}

	@Test
	void suffocationBreaksBlocksUpToTheConfiguredHardness() {
		float hardness = LCBBossConfig.maxBlockHardness;
		LCBBossConfig.maxBlockHardness = 2F;
		try {
			BlockPos stone = new BlockPos(1, 3, -1), trophy = new BlockPos(-1, 3, 1), water = new BlockPos(0, 7, 2), bedrock = new BlockPos(2, 3, 2);
			// A destroy time of -1 is the game's mark for an unbreakable block.
			Block unbreakable = new Block(Properties.of().destroyTime(-1.0F));
			level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
			level.setBlock(bedrock, unbreakable.defaultBlockState(), 3);
			level.setBlock(trophy, LCBBlocks.LAVA_CHICKEN_TROPHY.get().defaultBlockState(), 3);
			level.setBlock(water, Blocks.WATER.defaultBlockState(), 3);
			LavaChickenBoss boss = boss(0.5, 0, 0.5);
			// IN_WALL damage is what starts the block breaking. With the hardness limit at 2, the
			// stone goes, while the trophy, the water and the unbreakable block remain.
			boss.hurtServer(level, new DamageSource(DamageTypes.IN_WALL, null), 1);
			tick(2);
			assertTrue(level.getBlockState(stone).isAir());
			assertSame(LCBBlocks.LAVA_CHICKEN_TROPHY.get(), level.getBlockState(trophy).getBlock());
			assertSame(Blocks.WATER, level.getBlockState(water).getBlock());
			assertSame(unbreakable, level.getBlockState(bedrock).getBlock());
		} finally {
			LCBBossConfig.maxBlockHardness = hardness;
		}
	}

	@Test
	void inWaterItTurnsNearbyWaterToLavaAndNothingElse() {
		// Fills a 7 by 7 by 3 box of water around the boss. After 40 ticks, some of it must be
		// lava, the stone floor under it unchanged, and the air above it still empty.
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++)
				for (int y = 0; y <= 2; y++) level.setBlock(new BlockPos(x, y, z), Blocks.WATER.defaultBlockState(), 3);
		boss(0.5, 0, 0.5);
		tick(40);
		int lava = 0;
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++) {
				assertSame(Blocks.STONE, level.getBlockState(new BlockPos(x, -1, z)).getBlock());
				for (int y = 0; y <= 2; y++) if (level.getBlockState(new BlockPos(x, y, z)).getFluidState().is(Fluids.LAVA)) lava++;
			}
		assertTrue(lava > 0);
		assertTrue(level.getBlockState(new BlockPos(0, 3, 0)).isAir());
	}

	@Test
	void eachPlayerThatSeesTheBossGetsABarFollowingItsHealth() throws ReflectiveOperationException {
		// A player 30 blocks away still joins the bar. Comparing sets ignores order and
		// duplicates.
		ServerPlayer player = player(0.5, 0, 30.5);
		LavaChickenBoss boss = boss(0.5, 0, 0.5);
		// The bar is a private field, read here by reflection.
		Field field = LavaChickenBoss.class.getDeclaredField("bossEvent");
		field.setAccessible(true);
		ServerBossEvent bar = (ServerBossEvent) field.get(boss);
		assertEquals(Set.of(player), Set.copyOf(bar.getPlayers()));
		// 125 out of the default 500 maximum gives a progress of 0.25.
		boss.setHealth(125);
		tick(1);
		assertEquals(0.25F, bar.getProgress(), 1e-4);
		// After the boss is removed and one tick passes, the bar has no players left.
		boss.discard();
		tick(1);
		assertTrue(bar.getPlayers().isEmpty());
	}

	@Test
	void modMobsNeverHurtOrTargetEachOther() {
		LavaChickenBoss boss = boss(0.5, 0, 0.5);
		LavaChickenMinion minion = minion(3.5, 0, 0.5);
		// hurtServer returns false and the minion keeps its full 25 health when the damage comes
		// from the boss.
		assertFalse(minion.hurtServer(level, new DamageSource(DamageTypes.MOB_ATTACK, boss), 5));
		assertEquals(25, minion.getHealth());
		assertFalse(boss.canAttack(minion));
		assertFalse(minion.canAttack(boss));
	}

	@Test
	void dyingTakes200TicksThenDropsTheConfiguredLoot() {
		LavaChickenBoss boss = boss(0.5, 0, 0.5);
		ServerPlayer player = player(0.5, 0, 14.5);
		// 1000 damage is well past the boss's 500 health, which starts the death.
		boss.hurtServer(level, new DamageSource(DamageTypes.PLAYER_ATTACK, null), 1000);
		tick(170);
		// After 170 ticks nothing has been set on the player's channel attribute yet.
		assertNull(player.connection.channel().attr(LCBNetwork.CONTEXT).get());
		tick(29);
		// The death sound reached the player near the end.
		assertNotNull(player.connection.channel().attr(LCBNetwork.CONTEXT).get());
		// At 199 ticks the boss is still there and nothing has dropped; tick 200 removes it and
		// drops the loot.
		assertFalse(boss.isRemoved());
		assertTrue(all(ItemEntity.class).isEmpty());
		tick(1);
		assertTrue(boss.isRemoved());
		// The award count is random, between 5 and 12.
		assertTrue(count(LCBItems.LAVA_CHICKEN_BOSS_AWARD.get()) >= 5 && count(LCBItems.LAVA_CHICKEN_BOSS_AWARD.get()) <= 12);
		assertEquals(1, count(LCBItems.LAVA_CHICKEN_BOSS_TROPHY.get()));
		assertEquals(1, count(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse("minecraft:music_disc_lava_chicken"))));
	}

	/**
	 * Sums the stack sizes over every matching dropped item, so loot split across several entities
	 * is counted together.
	 */
	private int count(Item item) {
		return all(ItemEntity.class).stream().filter(drop -> drop.getItem().getItem() == item).mapToInt(drop -> drop.getItem().getCount()).sum();
	}

	@Test
	void hitsOnTheHeadPartReachTheBossAtOneAndAHalfTimes() {
		List<Component> chat = new ArrayList<>();
		// This player records every chat or action bar message, so the test can assert that the
		// head hit sent none.
		add(new ServerPlayer(level) {
			@Override
			public void displayClientMessage(Component message, boolean actionBar) { chat.add(message); }
		}, 0.5, 0, 30.5);
		LavaChickenBoss boss = boss(0.5, 0, 0.5);
		assertTrue(boss.isMultipartEntity());
		PartEntity<?> head = boss.getParts()[0];
		// The head part takes the id right after the boss's.
		assertEquals(boss.getId() + 1, head.getId());
		// Moves the boss and ticks once to check that the head followed and sits above the boss's
		// middle.
		boss.setPos(8.5, 0, 0.5);
		tick(1);
		assertTrue(head.getBoundingBox().intersects(boss.getBoundingBox()));
		assertTrue(head.getY() > boss.getY(0.5D));
		head.hurtServer(level, new DamageSource(DamageTypes.PLAYER_ATTACK, null), 10);
		// The head hit of 10 reaches the boss as 15, so 500 drops to 485.
		assertEquals(485, boss.getHealth(), 1e-3);
		assertEquals(List.of(), chat);
	}
}
