// Stand-in for Minecraft's EyesLayer: a full-bright layer; drawing it checks that its texture exists.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;

public abstract class EyesLayer<S, M> {
	public EyesLayer(RenderLayerParent<S, M> parent) {}

	public abstract RenderType renderType();

	/**
	 * Only checks the texture here; nothing is drawn.
	 */
	public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, S state) { LivingEntityRenderer.requireTexture(this.renderType().texture()); }
}
