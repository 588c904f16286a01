// Stand-in for Minecraft's EntityRendererProvider: makes a renderer; the context bakes registered layers.
package net.minecraft.client.renderer.entity;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

@FunctionalInterface
public interface EntityRendererProvider<T extends LivingEntity> {
	LivingEntityRenderer<T, ?, ?> create(Context context);

	class Context {
		public ModelPart bakeLayer(ModelLayerLocation location) {
			Supplier<LayerDefinition> layer = EntityRenderers.LAYERS.get(location);
			if (layer == null) throw new IllegalArgumentException("No layer definition registered for " + location);
			return layer.get().bakeRoot();
		}
	}
}
