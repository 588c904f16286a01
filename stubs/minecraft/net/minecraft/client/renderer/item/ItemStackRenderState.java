// Stand-in for Minecraft's ItemStackRenderState: the stack to draw.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
	ItemStack stack = ItemStack.EMPTY;

	public boolean isEmpty() { return this.stack.isEmpty(); }

	/**
	 * Draws nothing, unlike Minecraft.
	 */
	public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {}
}
