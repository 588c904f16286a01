/*
 * Draws the meteor scaled by its smoothed skill progress, with a faster and deeper self-light
 * pulse than the minions. A glowing layer is added straight to the layer list, and the same
 * texture is returned for every state.
 */
package welnovel.lavachickenboss.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import welnovel.lavachickenboss.client.model.entity.Model_Meteor;
import welnovel.lavachickenboss.client.render.layers.GlowingLayer_Meteor;
import welnovel.lavachickenboss.client.render.state.LCBEntityState;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Render_Meteor extends LCBRenderBase<Model_Meteor> {
	private static final ResourceLocation TEXTURE_DEFAULT = ResourceLocation.fromNamespaceAndPath("lavachickenboss", "textures/entity/meteor.png");
	
	public Render_Meteor(EntityRendererProvider.Context context) {
		super(context, new Model_Meteor(context.bakeLayer(Model_Meteor.LAYER_LOCATION)), 0.5F);
		this.layers.add(new GlowingLayer_Meteor(this));
	}

	@Override
	public void render(LCBEntityState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// Size follows progress directly: progress 0 draws at zero size and 1 draws the model at
		// full size.
		float scale = state.animationProgress;
		poseStack.scale(scale, scale, scale);
		float tick = Mth.sin(state.ageInTicks * 0.2F) * 0.3F + 0.7F;
		// tick swings between 0.4 and 1.0 about every 31 ticks, so the light level runs from 2 up
		// to 15.
		int light = (int) (15F * (tick * tick));
		packedLight = LightTexture.pack(light, light);
		super.render(state, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation getTextureLocation(LCBEntityState state) {
		return TEXTURE_DEFAULT;
	}
}
