/*
 * Checks that a minion's skin survives saveWithoutId and load, and that data without a skin entry
 * loads as 0.
 */
package welnovel.lavachickenboss;

import static org.junit.jupiter.api.Assertions.*;

import welnovel.lavachickenboss.entity.LavaChickenMinion;
import welnovel.lavachickenboss.init.LCBEntities;

import org.junit.jupiter.api.Test;

import net.minecraft.world.level.storage.ValueOutput;

class SaveTest extends ModTest {
	@Test
	void theSkinSurvivesSaveAndLoadAndAMissingOneStaysZero() {
		LavaChickenMinion minion = minion(0.5, 0, 0.5);
		minion.setSkin(1);
		ValueOutput save = new ValueOutput();
		minion.saveWithoutId(save);
		LavaChickenMinion loaded = new LavaChickenMinion(LCBEntities.LAVA_CHICKEN_MINION.get(), level);
		// The ValueOutput just written is passed to load as its input.
		loaded.load(save);
		assertEquals(1, loaded.getSkin());
		LavaChickenMinion old = new LavaChickenMinion(LCBEntities.LAVA_CHICKEN_MINION.get(), level);
		// An empty output stands for a save with no skin entry.
		old.load(new ValueOutput());
		assertEquals(0, old.getSkin());
	}
}
