/*
 * Checks that loading the mod registered its block, its eight items, its creative tab and its four
 * entity types. Each type must have attributes, be fire immune and have a renderer, and there must
 * be four model layers.
 */
package welnovel.lavachickenboss;

import static org.junit.jupiter.api.Assertions.*;

import welnovel.lavachickenboss.init.LCBBlocks;
import welnovel.lavachickenboss.init.LCBCreativeTab;
import welnovel.lavachickenboss.init.LCBEntities;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class LoadingTest extends ModTest {
	@Test
	void loadingRegistersEverythingTheModDeclares() {
		assertSame(LCBBlocks.LAVA_CHICKEN_TROPHY.get(), ForgeRegistries.BLOCKS.getValue(id("lava_chicken_boss_trophy")));
		// The count of items in the mod's namespace must match the eight items the creative tab
		// shows.
		assertEquals(8, ForgeRegistries.ITEMS.getValues().stream().filter(item -> ForgeRegistries.ITEMS.getKey(item).namespace().equals(LCBMain.MODID)).count());
		assertSame(LCBCreativeTab.LAVA_CHICKEN_BOSS_TAB.get(), ForgeRegistries.CREATIVE_MODE_TABS.getValue(id("lavachickenboss_tab")));
		List<RegistryObject<? extends EntityType<?>>> types = List.of(LCBEntities.LAVA_CHICKEN_BOSS, LCBEntities.LAVA_CHICKEN_MINION, LCBEntities.LAVA_CHICKEN_MINION_WIZARD, LCBEntities.METEOR);
		for (RegistryObject<? extends EntityType<?>> type : types) {
			// Looking the type up by its own key must return the same object, so each type is
			// registered under one key.
			assertSame(type.get(), ForgeRegistries.ENTITY_TYPES.getValue(ForgeRegistries.ENTITY_TYPES.getKey(type.get())));
			assertNotNull(type.get().attributes);
			assertTrue(type.get().fireImmune());
			assertTrue(EntityRenderers.PROVIDERS.containsKey(type.get()));
		}
		assertEquals(4, EntityRenderers.LAYERS.size());
	}

	private static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath(LCBMain.MODID, path); }
}
