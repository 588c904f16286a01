// Stand-in for Minecraft's EntityRenderers: registered providers and layers; render() draws one frame of an entity.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderers {
	public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

	public static <T extends LivingEntity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static LivingEntityRenderer render(LivingEntity entity) {
		// A new renderer every call here; Minecraft builds one per type and reuses it.
		LivingEntityRenderer renderer = PROVIDERS.get(entity.getType()).create(new EntityRendererProvider.Context());
		LivingEntityRenderState state = renderer.createRenderState();
		renderer.extractRenderState(entity, state, 0.5F);
		renderer.render(state, new PoseStack(), new MultiBufferSource() {}, LightTexture.pack(15, 15));
		return renderer;
	}
}
