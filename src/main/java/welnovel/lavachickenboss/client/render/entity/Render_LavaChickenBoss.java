/*
 * Draws the boss with the shared chicken model enlarged, adds the glowing layer in the
 * constructor, and returns one fixed texture for every state.
 */
package welnovel.lavachickenboss.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import welnovel.lavachickenboss.client.model.entity.Model_LavaChickenBoss;
import welnovel.lavachickenboss.client.render.layers.GlowingLayer_LavaChickenBoss;
import welnovel.lavachickenboss.client.render.state.LCBEntityState;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Render_LavaChickenBoss extends LCBRenderBase<Model_LavaChickenBoss> {
	private static final ResourceLocation TEXTURE_DEFAULT = ResourceLocation.fromNamespaceAndPath("lavachickenboss", "textures/entity/lava_chicken_boss.png");

	public Render_LavaChickenBoss(EntityRendererProvider.Context context) {
		super(context, new Model_LavaChickenBoss(context.bakeLayer(Model_LavaChickenBoss.LAYER_LOCATION)), 2.5F);
		this.layers.add(new GlowingLayer_LavaChickenBoss(this));
	}

	@Override
	public void render(LCBEntityState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// The minions draw this model at 1.5 for a 0.8 by 1.2 body; five times that fits the boss's
		// 4 by 6.
		poseStack.pushPose();
		// The push and pop around this scale keep the enlargement from reaching whatever is drawn
		// next on the same pose stack.
		poseStack.scale(7.5F, 7.5F, 7.5F);
		super.render(state, poseStack, buffer, packedLight);
		poseStack.popPose();
	}

	@Override
	public ResourceLocation getTextureLocation(LCBEntityState state) {
		// The texture never depends on the state, so the boss has one skin.
		return TEXTURE_DEFAULT;
	}
}
