/*
 * Poses the wizard minion's boss-derived model like the plain minion for walking, flying and head
 * yaw. Any non-zero animationID plays a single casting pose in which the head tilts back and the
 * wings beat over their damped idle angle.
 */
package welnovel.lavachickenboss.client.model.entity;

import welnovel.lavachickenboss.client.render.state.LCBEntityState;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Model_LavaChickenMinion_Wizard extends Model_LavaChickenBoss {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.parse("lavachickenboss:lava_chicken_minion_wizard"), "main");
	
	public Model_LavaChickenMinion_Wizard(ModelPart root) {
		super(root);
	}

	@Override
	public void setupAnim(LCBEntityState state) {
		float angle = Mth.cos(state.walkAnimationPos * 0.6662F) * 1.4F * state.walkAnimationSpeed;
		float wing = state.flyAnimation == 0 ? 0 : Mth.sin(state.ageScale + state.ageInTicks - 1.57F) * state.flyAnimation + 1;
		right_wing.zRot = wing;
		left_wing.zRot = -wing;
		right_leg.xRot = angle;
		left_leg.xRot = -angle;
		head.yRot = state.yRot * 0.0174F;
		// Every skill ID shares this pose: the head pitches back to 0.3 at mid-progress, and the
		// 4*pi span gives two wing beats ranging 0 to 2.
		if(state.animationID != 0) {
			float power = Math.min(Mth.sin(state.animationProgress * 3.14F) * 1.4F, 1F);
			head.xRot = -0.3F * power;
			power = Mth.sin(state.animationProgress * 3.14F * 4F - 1.57F) + 1F;
			right_wing.zRot = right_wing.zRot * 0.2F + power;
			left_wing.zRot = left_wing.zRot * 0.2F - power;
		} else {
			head.xRot = state.xRot * 0.0174F;
		}
	}
}
