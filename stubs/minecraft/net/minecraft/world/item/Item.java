// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;

public class Item {
	public final Properties properties;

	public Item(Properties properties) { this.properties = properties; }

	public ItemStack getDefaultInstance() { return new ItemStack(this); }

	/**
	 * Only food is kept; id, rarity, stack size and fire resistance are ignored, unlike Minecraft.
	 */
	public static class Properties {
		public FoodProperties food;

		public Properties setId(ResourceKey<Item> key) { return this; }

		public Properties rarity(Rarity rarity) { return this; }

		public Properties stacksTo(int size) { return this; }

		public Properties fireResistant() { return this; }

		public Properties food(FoodProperties food) {
			this.food = food;
			return this;
		}
	}
}
