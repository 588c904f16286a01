/*
 * Builds the boss's chicken mesh and poses it each frame from an LCBEntityState. createBodyLayer
 * lays out the named parts on a 64 by 32 texture. The constructor finds the head, wings and legs
 * in the baked root by those same names, so renaming a child in one place and not the other makes
 * getChild fail. setupAnim then overwrites those parts' rotations on every call from the walk,
 * flight, look and skill values in the state, so no pose carries over between frames.
 */
package welnovel.lavachickenboss.client.model.entity;

import welnovel.lavachickenboss.client.render.state.LCBEntityState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Model_LavaChickenBoss extends EntityModel<LCBEntityState> {
	/**
	 * The layer key that Render_LavaChickenBoss passes to bakeLayer; it must match the key this
	 * layer definition is registered under.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.parse("lavachickenboss:lava_chicken_boss"), "main");
	public final ModelPart head;
	public final ModelPart right_wing;
	public final ModelPart left_wing;
	public final ModelPart right_leg;
	public final ModelPart left_leg;

	public Model_LavaChickenBoss(ModelPart root) {
		super(root);
		this.head = root.getChild("head");
		this.right_wing = root.getChild("right_wing");
		this.left_wing = root.getChild("left_wing");
		this.right_leg = root.getChild("right_leg");
		this.left_leg = root.getChild("left_leg");
	}

	/**
	 * A chicken: the head with beak and wattle in front of a round body on two thin legs, a wing on
	 * each side. The minion models share this layer.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		// The beak and wattle hang off the head with a zero pose, so they turn with every head
		// rotation set in setupAnim instead of staying fixed to the root.
		PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -7.0F, -2.5F, 5.0F, 7.0F, 4.0F), PartPose.offset(0.0F, 14.0F, -4.5F));
		head.addOrReplaceChild("beak", CubeListBuilder.create().texOffs(18, 0).addBox(-1.5F, -5.0F, -5.0F, 3.0F, 2.0F, 3.0F), PartPose.ZERO);
		head.addOrReplaceChild("wattle", CubeListBuilder.create().texOffs(18, 5).addBox(-1.0F, -3.0F, -3.5F, 2.0F, 3.0F, 1.0F), PartPose.ZERO);
		root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 11).addBox(-3.5F, -3.5F, -4.5F, 7.0F, 7.0F, 9.0F), PartPose.offset(0.0F, 16.0F, 0.0F));
		root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(32, 0).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F), PartPose.offset(-2.0F, 19.0F, 1.0F));
		root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(32, 0).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F), PartPose.offset(2.0F, 19.0F, 1.0F));
		root.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(32, 11).addBox(0.0F, 0.0F, -3.5F, 1.0F, 5.0F, 7.0F), PartPose.offset(-4.5F, 13.0F, 0.0F));
		root.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(32, 11).addBox(-1.0F, 0.0F, -3.5F, 1.0F, 5.0F, 7.0F), PartPose.offset(4.5F, 13.0F, 0.0F));
		return LayerDefinition.create(mesh, 64, 32);
	}

	/**
	 * Walk, wings and head as in the minion models. While a skill runs, its progress dips the head
	 * and raises the wings, most at the middle of the skill.
	 */
	@Override
	public void setupAnim(LCBEntityState state) {
		// The legs swing by the cosine of the walk position, scaled by 1.4 and the walk speed; at
		// speed 0 they rest straight, and at speed 0.5 they swing up to about 0.7 radians each
		// way.
		float angle = Mth.cos(state.walkAnimationPos * 0.6662F) * 1.4F * state.walkAnimationSpeed;
		// No flap without flight. Otherwise the sine, shifted by a quarter turn, times
		// flyAnimation, plus 1, moves the wings around 1 radian; with flyAnimation 0.5 it sweeps
		// between 0.5 and 1.5, mirrored for the left wing below.
		float wing = state.flyAnimation == 0 ? 0 : Mth.sin(state.ageScale + state.ageInTicks - 1.57F) * state.flyAnimation + 1;
		right_wing.zRot = wing;
		left_wing.zRot = -wing;
		right_leg.xRot = angle;
		left_leg.xRot = -angle;
		// 0.0174 turns degrees into radians, so a look of 90 degrees becomes about 1.57.
		head.yRot = state.yRot * 0.0174F;
		head.xRot = state.xRot * 0.0174F;
		if(state.animationID != 0) {
			// The sine of progress times 3.14 is 0 at progress 0 and 1, and about 1 at 0.5, so
			// halfway through a skill the head dips by 0.5 radians and each wing lifts by a full
			// radian more.
			float power = Mth.sin(state.animationProgress * 3.14F);
			head.xRot += 0.5F * power;
			right_wing.zRot += power;
			left_wing.zRot -= power;
		}
	}
}
