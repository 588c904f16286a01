// Replacement for the welnovel.nebulalib library: drops from "item id;min;max;chance in percent" entries.
package welnovel.nebulalib.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import welnovel.nebulalib.config.Config;

public class LootTable {
	private static final Logger LOGGER = LoggerFactory.getLogger(LootTable.class);
	private final Random random = new Random();
	private String[] entries;
	private List<Entry> loot = List.of();

	public LootTable(String[] entries) { this.entries = entries; }

	public void configCompatibility(Config config, String category) {
		this.entries = config.getStringList("loot", category, this.entries, "Drops, each 'item id;min count;max count;chance in percent'.");
	}

	// Items are looked up only when dropping, since this runs before the registries are filled.
	public void selfGenerate() {
		List<Entry> loot = new ArrayList<>();
		for (String entry : this.entries) {
			String[] parts = entry.split(";");
			try {
				Entry parsed = new Entry(ResourceLocation.parse(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()), Float.parseFloat(parts[3].trim()));
				if (parts.length != 4 || parsed.max < parsed.min) throw new IllegalArgumentException();
				loot.add(parsed);
			} catch (RuntimeException e) {
				LOGGER.warn("Skipping malformed loot entry '{}'", entry);
			}
		}
		this.loot = loot;
	}

	public void dropItemsEntity(Entity entity) {
		for (Entry entry : this.loot) {
			if (this.random.nextFloat() * 100F >= entry.chance) continue;
			Item item = ForgeRegistries.ITEMS.getValue(entry.item);
			if (item == null) {
				LOGGER.warn("Skipping loot entry with unknown item {}", entry.item);
				continue;
			}
			entity.spawnAtLocation((ServerLevel) entity.level(), new ItemStack(item, entry.min + this.random.nextInt(entry.max - entry.min + 1)));
		}
	}

	private record Entry(ResourceLocation item, int min, int max, float chance) {
	}
}
