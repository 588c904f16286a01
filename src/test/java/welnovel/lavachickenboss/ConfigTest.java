/*
 * Checks config loading through the files in config/lavachickenboss. Before each test the text of
 * all three files is saved; edits are written over them with regex replacements, the configs are
 * reloaded, and after each test the saved text is written back and loaded again. The tests cover
 * written defaults, clamped and rejected values, attack rule selectors and skipped loot entries.
 */
package welnovel.lavachickenboss;

import static org.junit.jupiter.api.Assertions.*;

import welnovel.lavachickenboss.config.LCBBossConfig;
import welnovel.lavachickenboss.config.LCBMainConfig;
import welnovel.lavachickenboss.config.LCBMinionConfig;
import welnovel.lavachickenboss.init.LCBAttributes;
import welnovel.lavachickenboss.init.LCBItems;
import welnovel.lavachickenboss.util.LCBEntityUtils;
import welnovel.nebulalib.entity.EntityRule;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;

class ConfigTest extends ModTest {
	private static final Path FOLDER = Path.of("config", "lavachickenboss");
	/**
	 * Each edit starts from this saved text rather than the file on disk, so a second edit of the
	 * same file replaces the first instead of adding to it.
	 */
	private final Map<String, String> saved = new HashMap<>();

	@BeforeEach
	void keepFiles() throws IOException {
		// readString throws if a file doesn't exist yet, so the files must already be on disk when
		// each test starts.
		for (String name : List.of("main.cfg", "minions.cfg", "boss.cfg")) saved.put(name, Files.readString(FOLDER.resolve(name)));
	}

	// Puts the files the load wrote back and reads them again, so later tests see the defaults.
	@AfterEach
	void restoreFiles() throws IOException {
		for (Map.Entry<String, String> file : saved.entrySet()) Files.writeString(FOLDER.resolve(file.getKey()), file.getValue());
		reload();
	}

	/**
	 * Loads all three configs and then closes them, main first, then minions, then boss.
	 */
	private static void reload() {
		LCBMainConfig.init();
		LCBMinionConfig.init();
		LCBBossConfig.init();
		LCBMainConfig.close();
		LCBMinionConfig.close();
		LCBBossConfig.close();
	}

	/**
	 * Takes pairs of regex and replacement. replaceFirst treats the first of each pair as a regex,
	 * so "." matches any character, and ".*" stops at the end of its line.
	 */
	private void edit(String name, String... regexAndReplacement) throws IOException {
		String text = saved.get(name);
		for (int i = 0; i < regexAndReplacement.length; i += 2) text = text.replaceFirst(regexAndReplacement[i], regexAndReplacement[i + 1]);
		Files.writeString(FOLDER.resolve(name), text);
	}

	@Test
	void loadWritesDefaultsAndEditedValuesAreReadClampedOnTheNextInit() throws IOException {
		assertTrue(saved.get("main.cfg").contains("mob cap=32"));
		assertTrue(saved.get("main.cfg").contains("chance start event=0.03"));
		assertTrue(saved.get("main.cfg").contains("damage start event=minecraft:lava"));
		assertTrue(saved.get("minions.cfg").contains("[wizard_minion]"));
		assertTrue(saved.get("boss.cfg").contains("max health=500.0"));
		assertTrue(saved.get("boss.cfg").contains("block hardness=100.0"));

		// 99999999 is clamped down to 9999999, a chance of -2 is clamped up to 0, and a list of
		// two damage types splits at the comma.
		edit("main.cfg", "mob cap=32", "mob cap=99999999", "chance start event=0.03", "chance start event=-2",
				"damage start event=minecraft:lava", "damage start event=minecraft:lava, minecraft:on_fire");
		// "hard" isn't a number, so the hardness keeps its default of 100.
		edit("boss.cfg", "max health=500.0", "max health=900", "block hardness=100.0", "block hardness=hard");
		// Only the first "attack damage=5.0" is replaced, which changes the melee minion to 7 and
		// leaves the wizard at 1.
		edit("minions.cfg", "attack damage=5.0", "attack damage=7");
		reload();
		assertEquals(9999999, LCBMainConfig.mobCap);
		assertEquals(0F, LCBMainConfig.chanceStartEventLCB);
		assertArrayEquals(new String[]{"minecraft:lava", "minecraft:on_fire"}, LCBMainConfig.regNameDamageStartBossSummonEvent);
		assertEquals(900, LCBAttributes.LAVA_CHICKEN_BOSS.max_health);
		assertEquals(100F, LCBBossConfig.maxBlockHardness);
		assertEquals(7, LCBAttributes.LAVA_CHICKEN_MINION_MELEE.attack_damage);
		assertEquals(1, LCBAttributes.LAVA_CHICKEN_MINION_WIZARD.attack_damage);
	}

	@Test
	void attackRuleSelectorsMatchClassNamesAndTypeIds() throws IOException {
		Chicken chicken = add(new Chicken(EntityType.CHICKEN, level), 2, 0, 2);
		ServerPlayer player = player(4, 0, 4);
		assertTrue(LCBEntityUtils.canAttack(player));
		assertFalse(LCBEntityUtils.canAttack(chicken));

		// With the chicken's type id and MOB.class listed, neither the chicken nor a minion may be
		// attacked, but the player still can.
		edit("main.cfg", "attack rules=.*", "attack rules=minecraft:chicken, MOB.class");
		reload();
		assertFalse(LCBEntityUtils.canAttack(chicken));
		assertFalse(LCBEntityUtils.canAttack(minion(0, 0, 0)));
		assertTrue(LCBEntityUtils.canAttack(player));

		// With a leading "!", the chicken becomes attackable and the player no longer is.
		edit("main.cfg", "attack rules=.*", "attack rules=!minecraft:chicken");
		reload();
		assertTrue(LCBEntityUtils.canAttack(chicken));
		assertFalse(LCBEntityUtils.canAttack(player));

		// An EntityRule built directly, with false as its second argument, allows only the listed
		// chicken class.
		EntityRule allowList = new EntityRule(new String[]{"chicken.class"}, false);
		assertTrue(allowList.canAttack(chicken));
		assertFalse(allowList.canAttack(player));
	}

	@Test
	void lootSkipsUnknownAndMalformedEntriesAndDropsTheRest() throws IOException {
		// Of the four entries, the unknown item and the malformed text are skipped, and the entry
		// ending in 0 yields nothing, so only one stack of 2 to 4 wands drops.
		edit("boss.cfg", "loot=.*", "loot=minecraft:no_such_item;1;1;100, not an entry, lavachickenboss:wizard_wand;2;4;100, lavachickenboss:wizard_wand_explosion;1;1;0");
		reload();
		LCBBossConfig.BOSS_LOOTTABLE.dropItemsEntity(boss(0.5, 0, 0.5));
		List<ItemEntity> drops = all(ItemEntity.class);
		assertEquals(1, drops.size());
		assertSame(LCBItems.WIZARD_WAND.get(), drops.get(0).getItem().getItem());
		int count = drops.get(0).getItem().getCount();
		assertTrue(count >= 2 && count <= 4, "count " + count);
	}
}
