/*
 * Renders the mod's mobs through EntityRenderers.render, which builds a fresh renderer, extracts
 * state and draws one frame, throwing on an unregistered model layer or a missing texture file.
 * The first test renders every mob spawned on the server level; the others build mobs on their own
 * ClientLevel, drive them with skill events or ids, tick them there, and check model rotations or
 * the extracted animation state.
 */
package welnovel.lavachickenboss;

import static org.junit.jupiter.api.Assertions.*;

import welnovel.lavachickenboss.client.model.entity.Model_LavaChickenBoss;
import welnovel.lavachickenboss.client.model.entity.Model_LavaChickenMinion;
import welnovel.lavachickenboss.client.model.entity.Model_LavaChickenMinion_Wizard;
import welnovel.lavachickenboss.client.model.entity.Model_Meteor;
import welnovel.lavachickenboss.client.render.entity.LCBRenderBase;
import welnovel.lavachickenboss.client.render.entity.Render_LavaChickenMinion_Wizard;
import welnovel.lavachickenboss.client.render.state.LCBEntityState;
import welnovel.lavachickenboss.entity.LCBEntityBase;
import welnovel.lavachickenboss.entity.LavaChickenBoss;
import welnovel.lavachickenboss.entity.LavaChickenMinion;
import welnovel.lavachickenboss.entity.LavaChickenMinionWizard;
import welnovel.lavachickenboss.entity.LivingMeteor;
import welnovel.lavachickenboss.init.LCBEntities;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemStackRenderState;

class RenderTest extends ModTest {
	/**
	 * Kept apart from the server level: tick() never advances it, only onClient does.
	 */
	private final ClientLevel client = new ClientLevel();

	private <T extends LCBEntityBase> T onClient(T entity, int ticks) {
		client.addFreshEntity(entity);
		// The pose depends on how many ticks of skill progress pass here, so each test's tick
		// count is part of its expected angle.
		for (int i = 0; i < ticks; i++) client.tick();
		return entity;
	}

	@Test
	void eachMobRendersWithItsModelLayersAndTextures() throws ReflectiveOperationException {
		boss(0.5, 0, 0.5);
		minion(4.5, 0, 0.5).setSkin(1);
		minion(6.5, 0, 0.5);
		for (int skin = 0; skin < 2; skin++) {
			LavaChickenMinionWizard wizard = add(new LavaChickenMinionWizard(LCBEntities.LAVA_CHICKEN_MINION_WIZARD.get(), level), 8.5 + skin, 0, 0.5);
			wizard.onCustomJoinLevel();
			wizard.setSkin(skin);
		}
		add(new LivingMeteor(LCBEntities.METEOR.get(), level), 0.5, 9, 9.5);
		tick(2);
		// Six: the boss, two minions, two wizards and the meteor, so none was lost or added during
		// the two ticks.
		assertEquals(6, all(LCBEntityBase.class).size());
		for (LCBEntityBase mob : all(LCBEntityBase.class)) assertNotNull(EntityRenderers.render(mob));
		// The wizard's wand was taken up to be drawn.
		Field held = Render_LavaChickenMinion_Wizard.class.getDeclaredField("WIZARD_HELD_ITEM");
		held.setAccessible(true);
		assertFalse(((ItemStackRenderState) held.get(null)).isEmpty());
	}

	@Test
	void modelsArePosedFromTheSyncedSkillProgress() {
		LavaChickenMinion minion = new LavaChickenMinion(LCBEntities.LAVA_CHICKEN_MINION.get(), client);
		minion.handleEntityEvent((byte) 0x65);
		// render extracts state at partial tick 0.5 before posing, on top of the 5 client ticks.
		assertEquals(0.7F, ((Model_LavaChickenMinion) EntityRenderers.render(onClient(minion, 5)).getModel()).head.xRot, 1e-4);

		LavaChickenMinionWizard wizard = new LavaChickenMinionWizard(LCBEntities.LAVA_CHICKEN_MINION_WIZARD.get(), client);
		wizard.handleEntityEvent((byte) 0x65);
		assertEquals(-0.3F, ((Model_LavaChickenMinion_Wizard) EntityRenderers.render(onClient(wizard, 20)).getModel()).head.xRot, 1e-4);

		LavaChickenBoss boss = new LavaChickenBoss(LCBEntities.LAVA_CHICKEN_BOSS.get(), client);
		// The boss gets its skill id set directly rather than through an entity event.
		boss.setSkillID(LavaChickenBoss.BossSkills.MELEE.attackId);
		Model_LavaChickenBoss bossModel = (Model_LavaChickenBoss) EntityRenderers.render(onClient(boss, 10)).getModel();
		assertTrue(bossModel.head.xRot > 0.45F, "head " + bossModel.head.xRot);
		// The wings are checked as a mirrored pair: right turned past +0.9 radians and left past
		// -0.9.
		assertTrue(bossModel.right_wing.zRot > 0.9F && bossModel.left_wing.zRot < -0.9F);

		LivingMeteor meteor = onClient(new LivingMeteor(LCBEntities.METEOR.get(), client), 20);
		assertEquals(2.05F, ((Model_Meteor) EntityRenderers.render(meteor).getModel()).rock.xRot, 1e-4);
	}

	@Test
	void summonedMinionsGrowInFromTheSpawnSkill() {
		LavaChickenMinion minion = new LavaChickenMinion(LCBEntities.LAVA_CHICKEN_MINION.get(), client);
		minion.handleEntityEvent((byte) 120);
		LCBRenderBase<?> renderer = (LCBRenderBase<?>) EntityRenderers.render(onClient(minion, 3));
		LCBEntityState state = renderer.createRenderState();
		renderer.extractRenderState(minion, state, 0);
		// Event 120 puts the minion in skill 10, which the state reports as its animation id;
		// partial tick 0 here reads the progress at the tick boundary.
		assertEquals(10, state.animationID);
		assertEquals(0.09F, state.animationProgress, 1e-4);
	}
}
