/*
 * Registers the mod's blocks, items, entity types and creative tabs on the mod bus group given by
 * the loading context. It also initialises the main, minion and boss configs and the network, and
 * hooks common setup. The configs are set up while the mod is constructed. At common setup the
 * main config is saved and closed, a step that relies on the constructor's init having run first.
 * A client-only nested subscriber links each entity type to its renderer and registers the model
 * layers those renderers bake.
 */
package welnovel.lavachickenboss;

import com.mojang.logging.LogUtils;

import welnovel.lavachickenboss.client.model.entity.Model_LavaChickenBoss;
import welnovel.lavachickenboss.client.model.entity.Model_LavaChickenMinion;
import welnovel.lavachickenboss.client.model.entity.Model_LavaChickenMinion_Wizard;
import welnovel.lavachickenboss.client.model.entity.Model_Meteor;
import welnovel.lavachickenboss.client.render.entity.Render_LavaChickenBoss;
import welnovel.lavachickenboss.client.render.entity.Render_LavaChickenMinion;
import welnovel.lavachickenboss.client.render.entity.Render_LavaChickenMinion_Wizard;
import welnovel.lavachickenboss.client.render.entity.Render_Meteor;
import welnovel.lavachickenboss.config.LCBBossConfig;
import welnovel.lavachickenboss.config.LCBMainConfig;
import welnovel.lavachickenboss.config.LCBMinionConfig;
import welnovel.lavachickenboss.init.LCBBlocks;
import welnovel.lavachickenboss.init.LCBCreativeTab;
import welnovel.lavachickenboss.init.LCBEntities;
import welnovel.lavachickenboss.init.LCBItems;
import welnovel.lavachickenboss.network.LCBNetwork;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(LCBMain.MODID)
public final class LCBMain {
	public static final String MODID = "lavachickenboss";
	public static final String VERSION = "1.0";
	public static final Logger LOGGER = LogUtils.getLogger();

	@SuppressWarnings("removal")
	public LCBMain(FMLJavaModLoadingContext context) {
		// Every deferred register and the setup listener attach to this single bus group, so their
		// contents are registered during mod loading.
		BusGroup bus = context.getModBusGroup();
		FMLCommonSetupEvent.getBus(bus).addListener(this::commonSetup);
		LCBBlocks.BLOCKS.register(bus);
		LCBItems.ITEMS.register(bus);
		LCBEntities.ENTITY_TYPES.register(bus);
		LCBCreativeTab.CREATIVE_MODE_TABS.register(bus);
		LCBMainConfig.init();
		LCBMinionConfig.init();
		LCBBossConfig.init();
		LCBNetwork.init();
	}

	/**
	 * Runs after the constructor's LCBMainConfig.init(). Only the main config is saved and closed
	 * here; this method does not touch the minion and boss configs.
	 */
	private void commonSetup(final FMLCommonSetupEvent event) {
		LCBMainConfig.save();
		LCBMainConfig.close();
	}

	@Mod.EventBusSubscriber(modid = LCBMain.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientModEvents {
		@SubscribeEvent
		public static void onClientSetup(FMLClientSetupEvent event) {
			// Each get() resolves a deferred entity type, which needs the ENTITY_TYPES register to
			// have run on the mod bus first.
			EntityRenderers.register(LCBEntities.LAVA_CHICKEN_BOSS.get(), Render_LavaChickenBoss::new);
			EntityRenderers.register(LCBEntities.LAVA_CHICKEN_MINION.get(), Render_LavaChickenMinion::new);
			EntityRenderers.register(LCBEntities.LAVA_CHICKEN_MINION_WIZARD.get(), Render_LavaChickenMinion_Wizard::new);
			EntityRenderers.register(LCBEntities.METEOR.get(), Render_Meteor::new);
		}

		@SubscribeEvent
		public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
			// Each renderer's constructor bakes the layer at its model's LAYER_LOCATION, so every
			// location it uses needs a definition here. The minion and wizard locations take the
			// boss body layer, matching their models, which extend the boss model.
			event.registerLayerDefinition(Model_LavaChickenBoss.LAYER_LOCATION, Model_LavaChickenBoss::createBodyLayer);
			event.registerLayerDefinition(Model_LavaChickenMinion.LAYER_LOCATION, Model_LavaChickenBoss::createBodyLayer);
			event.registerLayerDefinition(Model_LavaChickenMinion_Wizard.LAYER_LOCATION, Model_LavaChickenBoss::createBodyLayer);
			event.registerLayerDefinition(Model_Meteor.LAYER_LOCATION, Model_Meteor::createBodyLayer);
		}
	}
}
