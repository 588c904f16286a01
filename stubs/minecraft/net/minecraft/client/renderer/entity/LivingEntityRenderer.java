// Stand-in for Minecraft's LivingEntityRenderer: poses the model and checks that each texture it names exists.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> implements RenderLayerParent<S, M> {
	protected M model;
	protected final List<EyesLayer<S, M>> layers = new ArrayList<>();
	protected final ItemModelResolver itemModelResolver = new ItemModelResolver();
	protected final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }

	public M getModel() { return this.model; }

	public final boolean addLayer(EyesLayer<S, M> layer) { return this.layers.add(layer); }

	public abstract S createRenderState();

	/**
	 * Unlike Minecraft, rotations are copied without blending by partialTicks or wrapping.
	 */
	public void extractRenderState(T entity, S state, float partialTicks) {
		state.ageInTicks = entity.tickCount + partialTicks;
		state.walkAnimationPos = entity.walkAnimationPos;
		state.walkAnimationSpeed = entity.walkAnimationSpeed;
		state.bodyRot = entity.yBodyRot;
		state.yRot = entity.yHeadRot - entity.yBodyRot;
		state.xRot = entity.getXRot();
	}

	public void render(S state, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		this.model.setupAnim(state);
		requireTexture(this.getTextureLocation(state));
		for (EyesLayer<S, M> layer : this.layers) layer.render(poseStack, buffer, packedLight, state);
	}

	public abstract ResourceLocation getTextureLocation(S state);

	protected boolean shouldShowName(T entity, double distanceToCameraSq) { return entity.shouldShowName(); }

	/**
	 * Minecraft has no such check and draws a placeholder for a missing texture; here an absent
	 * file throws.
	 */
	public static void requireTexture(ResourceLocation texture) {
		if (LivingEntityRenderer.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null)
			throw new IllegalStateException("Missing texture " + texture);
	}
}
