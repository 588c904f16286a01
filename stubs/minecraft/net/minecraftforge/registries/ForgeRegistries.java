// Stand-in for Forge's ForgeRegistries, holding the vanilla entries the mod and its defaults name.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ForgeRegistries {
	public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
	public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("entity_type");
	public static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>("creative_mode_tab");

	static {
		// Only these few vanilla entries exist here; Forge's registries hold every vanilla entry.
		BLOCKS.register(ResourceLocation.withDefaultNamespace("air"), Blocks.AIR);
		BLOCKS.register(ResourceLocation.withDefaultNamespace("stone"), Blocks.STONE);
		BLOCKS.register(ResourceLocation.withDefaultNamespace("water"), Blocks.WATER);
		BLOCKS.register(ResourceLocation.withDefaultNamespace("lava"), Blocks.LAVA);
		ITEMS.register(ResourceLocation.withDefaultNamespace("music_disc_lava_chicken"), new Item(new Item.Properties()));
		ENTITY_TYPES.register(ResourceLocation.withDefaultNamespace("chicken"), EntityType.CHICKEN);
		ENTITY_TYPES.register(ResourceLocation.withDefaultNamespace("player"), EntityType.PLAYER);
		ENTITY_TYPES.register(ResourceLocation.withDefaultNamespace("item"), EntityType.ITEM);
		ENTITY_TYPES.register(ResourceLocation.withDefaultNamespace("small_fireball"), EntityType.SMALL_FIREBALL);
		ENTITY_TYPES.register(ResourceLocation.withDefaultNamespace("fireball"), EntityType.FIREBALL);
	}
}
