/*
 * Draws the lava chicken minion at 1.5 times model size with a slowly pulsing self-light, and
 * grows it up from below during skill 10. Skin 0 selects the plain texture; any other value
 * selects the feral one.
 */
package welnovel.lavachickenboss.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import welnovel.lavachickenboss.client.model.entity.Model_LavaChickenMinion;
import welnovel.lavachickenboss.client.render.state.LCBEntityState;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Render_LavaChickenMinion extends LCBRenderBase<Model_LavaChickenMinion> {
	private static final ResourceLocation TEXTURE_DEFAULT = ResourceLocation.fromNamespaceAndPath("lavachickenboss", "textures/entity/lava_chicken_minion.png");
	private static final ResourceLocation TEXTURE_FERAL = ResourceLocation.fromNamespaceAndPath("lavachickenboss", "textures/entity/lava_chicken_minion_feral.png");

	public Render_LavaChickenMinion(EntityRendererProvider.Context context) {
		super(context, new Model_LavaChickenMinion(context.bakeLayer(Model_LavaChickenMinion.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public void render(LCBEntityState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// Push and pop keep this offset and scale from carrying over into whatever is drawn next.
		poseStack.pushPose();
		float scale;
		if(state.animationID == 10) {
			// Skill 10 grows the body: at progress 0.5 it sits 1 block lower at scale 0.75, and at
			// progress 1 it reaches the normal 1.5 with no offset.
			poseStack.translate(0, (state.animationProgress - 1) * 2, 0);
			scale = 1.5F * state.animationProgress;
		} else {
			scale = 1.5F;
		}
		poseStack.scale(scale, scale, scale);
		float tick = Mth.sin(state.ageInTicks * 0.1F) * 0.1F + 0.9F;
		// tick pulses between 0.8 and 1.0 about every 63 ticks. Squared and multiplied by 15, it
		// gives block and sky light from 9 to 15, replacing the light passed in.
		int light = (int) (15F * (tick * tick));
		packedLight = LightTexture.pack(light, light);
		super.render(state, poseStack, buffer, packedLight);
		poseStack.popPose();
	}

	@Override
	public ResourceLocation getTextureLocation(LCBEntityState state) {
		// Any skin value other than 0 picks the feral texture.
		return state.skin == 0 ? TEXTURE_DEFAULT : TEXTURE_FERAL;
	}
}
