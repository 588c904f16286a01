/*
 * Draws the wizard minion with the plain minion's growth during skill 10 and pulsing self-light,
 * plus a glowing layer and its main-hand item. Each frame, extractRenderState resolves the held
 * item into one static ItemStackRenderState. render then draws that item at half the body scale,
 * lit by the world light passed in, and tilts it further while any skill plays.
 */
package welnovel.lavachickenboss.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import welnovel.lavachickenboss.client.model.entity.Model_LavaChickenMinion_Wizard;
import welnovel.lavachickenboss.client.render.layers.GlowingLayer_LavaChickenMinion_Wizard;
import welnovel.lavachickenboss.client.render.state.LCBEntityState;
import welnovel.lavachickenboss.entity.LCBEntityBase;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Render_LavaChickenMinion_Wizard extends LCBRenderBase<Model_LavaChickenMinion_Wizard>{
	private static final ResourceLocation TEXTURE_DEFAULT = ResourceLocation.fromNamespaceAndPath("lavachickenboss", "textures/entity/lava_chicken_minion_wizard.png");
	private static final ResourceLocation TEXTURE_FERAL = ResourceLocation.fromNamespaceAndPath("lavachickenboss", "textures/entity/lava_chicken_minion_wizard_feral.png");
	/**
	 * One instance shared by every wizard renderer. Each extraction overwrites it, and render
	 * draws whatever it holds at that moment.
	 */
	private static final ItemStackRenderState WIZARD_HELD_ITEM = new ItemStackRenderState();

	public Render_LavaChickenMinion_Wizard(EntityRendererProvider.Context context) {
		super(context, new Model_LavaChickenMinion_Wizard(context.bakeLayer(Model_LavaChickenMinion_Wizard.LAYER_LOCATION)), 0.5F);
		addLayer(new GlowingLayer_LavaChickenMinion_Wizard(this));
	}

	@Override
	public void render(LCBEntityState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		poseStack.pushPose();
		float scale;
		if(state.animationID == 10) {
			poseStack.translate(0, (state.animationProgress - 1) * 2, 0);
			scale = 1.5F * state.animationProgress;
		} else {
			scale = 1.5F;
		}
		poseStack.scale(scale, scale, scale);
		float tick = Mth.sin(state.ageInTicks * 0.1F) * 0.1F + 0.9F;
		int light = (int) (15F * (tick * tick));
		// The body uses the pulsing light, while packedLight still carries the incoming light for
		// the held item below.
		super.render(state, poseStack, buffer, LightTexture.pack(light, light));
		// scale *= 0.5F stores the halved value before the other two arguments are read, so all
		// three axes get 0.75 normally. On top of the earlier 1.5, that gives the item a net
		// 1.125.
		poseStack.scale(scale *= 0.5F, scale, scale);
		this.renderArmWithItem(state, WIZARD_HELD_ITEM, poseStack, buffer, packedLight);
		poseStack.popPose();
	}
	
	protected void renderArmWithItem(LCBEntityState livingState, ItemStackRenderState renderItem, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// An empty item, which includes the one set for a dead entity, draws nothing.
		if (!renderItem.isEmpty()) {
			poseStack.pushPose();
			// Rotating by the negated body yaw lines the hand offset up with the direction the
			// body faces.
			poseStack.mulPose(Axis.YP.rotationDegrees(-livingState.bodyRot));
			poseStack.translate(-0.22F, 0.9F, 0.05F);
			// With no skill the item tilts 30 degrees. During a skill the multiplier climbs to
			// 2.5; for example, progress 0.5 gives 1 + min(1.5, 1) * 1.5 = 2.5, or 75 degrees.
			float anim = livingState.animationID == 0 ? 1F : 1F + Math.min(Mth.sin(livingState.animationProgress * 3.14F) * 1.5F, 1F) * 1.5F;
			poseStack.mulPose(Axis.XP.rotationDegrees(anim * 30F));
			poseStack.translate(0F, 0.2F, 0);
			poseStack.mulPose(Axis.YP.rotationDegrees(-90F));
			renderItem.render(poseStack, buffer, packedLight, OverlayTexture.NO_OVERLAY);
			poseStack.popPose();
		}
	}
	
	@Override
	public void extractRenderState(LCBEntityBase living, LCBEntityState state, float partialTicks) {
		super.extractRenderState(living, state, partialTicks);
		// A dead entity gets an empty stack, so its item is not drawn while it dies.
		itemModelResolver.updateForLiving(WIZARD_HELD_ITEM, living.isAlive() ? living.getMainHandItem() : ItemStack.EMPTY, ItemDisplayContext.FIXED, living);
	}

	@Override
	public ResourceLocation getTextureLocation(LCBEntityState state) {
		return state.skin == 0 ? TEXTURE_DEFAULT : TEXTURE_FERAL;
	}
}
