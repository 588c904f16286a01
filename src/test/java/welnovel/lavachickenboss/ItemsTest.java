/*
 * Checks the mod's items, trophy block and creative tab, that en_us.json holds a name key for
 * each, and that the spawn eggs create their mobs with the join setup applied.
 */
package welnovel.lavachickenboss;

import static org.junit.jupiter.api.Assertions.*;

import welnovel.lavachickenboss.block.LavaChickenBossTrophy;
import welnovel.lavachickenboss.entity.LavaChickenBoss;
import welnovel.lavachickenboss.entity.LavaChickenMinion;
import welnovel.lavachickenboss.entity.LavaChickenMinionWizard;
import welnovel.lavachickenboss.entity.LivingMeteor;
import welnovel.lavachickenboss.init.LCBBlocks;
import welnovel.lavachickenboss.init.LCBCreativeTab;
import welnovel.lavachickenboss.init.LCBItems;
import welnovel.lavachickenboss.item.Wizard_Wand;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

class ItemsTest extends ModTest {
	@Test
	void itemsBlockAndTab() throws IOException {
		// The award is food that can be eaten even when the player is not hungry.
		assertTrue(LCBItems.LAVA_CHICKEN_BOSS_AWARD.get().properties.food.canAlwaysEat());
		assertInstanceOf(LavaChickenBossTrophy.class, LCBBlocks.LAVA_CHICKEN_TROPHY.get());
		assertSame(LCBBlocks.LAVA_CHICKEN_TROPHY.get(), ((BlockItem) LCBItems.LAVA_CHICKEN_BOSS_TROPHY.get()).getBlock());
		assertInstanceOf(Wizard_Wand.class, LCBItems.WIZARD_WAND.get());
		assertInstanceOf(Wizard_Wand.class, LCBItems.WIZARD_WAND_EXPLOSION.get());

		CreativeModeTab tab = LCBCreativeTab.LAVA_CHICKEN_BOSS_TAB.get();
		List<Item> order = List.of(LCBItems.LAVA_CHICKEN_BOSS_AWARD.get(), LCBItems.LAVA_CHICKEN_BOSS_TROPHY.get(), LCBItems.WIZARD_WAND.get(), LCBItems.WIZARD_WAND_EXPLOSION.get(),
				LCBItems.SPAWN_LAVA_CHICKEN_BOSS.get(), LCBItems.SPAWN_LAVA_CHICKEN_MINION.get(), LCBItems.SPAWN_LAVA_CHICKEN_MINION_WIZARD.get(), LCBItems.SPAWN_METEOR.get());
		// The tab must list exactly these eight items, in this order.
		assertEquals(order, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());

		String lang;
		// The language file is read as plain text and searched for quoted keys, so a key only has
		// to appear somewhere in the file.
		try (InputStream in = getClass().getResourceAsStream("/assets/lavachickenboss/lang/en_us.json")) {
			lang = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(lang.contains('"' + tab.getDisplayName().text() + '"'));
		for (Item item : order) assertTrue(lang.contains("\"item.lavachickenboss." + ForgeRegistries.ITEMS.getKey(item).path() + '"'));
		assertTrue(lang.contains("\"block.lavachickenboss.lava_chicken_boss_trophy\""));
		for (String entity : List.of("lava_chicken_boss", "lava_chicken_minion", "lava_chicken_minion_wizard", "meteor")) assertTrue(lang.contains("\"entity.lavachickenboss." + entity + '"'));
	}

	@Test
	void spawnEggsSpawnTheirMobsWithTheJoinLogic() {
		assertInstanceOf(LavaChickenBoss.class, egg(LCBItems.SPAWN_LAVA_CHICKEN_BOSS.get()));
		assertInstanceOf(LavaChickenMinion.class, egg(LCBItems.SPAWN_LAVA_CHICKEN_MINION.get()));
		assertInstanceOf(LivingMeteor.class, egg(LCBItems.SPAWN_METEOR.get()));
		// The wizard's skin is random, so 30 wizards make both skins likely; skin 0 must hold the
		// plain wand and any other skin the explosion wand.
		for (int i = 0; i < 30; i++) {
			LavaChickenMinionWizard wizard = (LavaChickenMinionWizard) egg(LCBItems.SPAWN_LAVA_CHICKEN_MINION_WIZARD.get());
			assertSame(wizard.getSkin() == 0 ? LCBItems.WIZARD_WAND.get() : LCBItems.WIZARD_WAND_EXPLOSION.get(), wizard.getMainHandItem().getItem());
		}
		// 3 single eggs plus 30 wizards make 33 mobs.
		assertEquals(33, all(Mob.class).size());
	}

	/**
	 * Uses the egg on the block at 2, 0, 2 and returns the mob it spawned.
	 */
	private Mob egg(Item egg) { return ((SpawnEggItem) egg).useOn(level, new BlockPos(2, 0, 2)); }
}
