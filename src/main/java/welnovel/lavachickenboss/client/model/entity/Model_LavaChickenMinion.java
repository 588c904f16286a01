/*
 * Poses the minion's boss-derived model each frame from render state alone. Legs swing with walk
 * position and speed, and wings flap only while flyAnimation is non-zero. The head yaws with the
 * entity, then either follows its pitch or plays one of two fixed skill poses, chosen by
 * animationID.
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
public class Model_LavaChickenMinion extends Model_LavaChickenBoss {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.parse("lavachickenboss:lava_chicken_minion"), "main");

	public Model_LavaChickenMinion(ModelPart root) {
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
		// 0.0174 is roughly pi/180, turning the state's degrees into the radians ModelPart uses.
		head.yRot = state.yRot * 0.0174F;
		switch(state.animationID) {
			default -> {
				head.xRot = state.xRot * 0.0174F;
			}
			case 1 -> {
				// Over progress 0..1 the sine rises to a peak at 0.5 and falls back; the 1.3
				// factor and cap at 1 hold full strength around the middle. For example, progress
				// 0.5 gives min(1.3, 1) = 1, a head pitch of 0.7.
				float power = Math.min(Mth.sin(state.animationProgress * 3.14F) * 1.3F, 1F);
				head.xRot = 0.7F * power;
			}
			case 2 -> {
				float power = Math.min(Mth.sin(state.animationProgress * 3.14F) * 1.4F, 1F);
				head.xRot = 0.5F * power;
				left_leg.xRot = left_leg.xRot * 0.3F + 0.3F * power;
				right_leg.xRot = right_leg.xRot * 0.3F - power;
				// Shifted by -1.57, this runs from 0 up to 2 and back, and the 8*pi span gives
				// four beats over the skill. Each beat is added to a damped copy of the idle wing
				// angle.
				power = Mth.sin(state.animationProgress * 3.14F * 8F - 1.57F) + 1F;
				right_wing.zRot = right_wing.zRot * 0.2F + power;
				left_wing.zRot = left_wing.zRot * 0.2F - power;
			}
		}
	}
}
