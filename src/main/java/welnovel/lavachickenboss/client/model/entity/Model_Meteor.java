/*
 * Defines the meteor as one 12-unit cube and spins it by entity age. createBodyLayer places the
 * cube, and the constructor looks it up by the name "rock".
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
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Model_Meteor extends EntityModel<LCBEntityState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.parse("lavachickenboss:meteor"), "main");
	public final ModelPart rock;

	public Model_Meteor(ModelPart root) {
		super(root);
		this.rock = root.getChild("rock");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		// The box runs from -6 to 6 on each axis around its pivot, so the rotations in setupAnim
		// turn it about its own center.
		mesh.getRoot().addOrReplaceChild("rock", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -6.0F, -6.0F, 12.0F, 12.0F, 12.0F), PartPose.offset(0.0F, 18.0F, 0.0F));
		return LayerDefinition.create(mesh, 64, 32);
	}

	/**
	 * The rock tumbles with age, a little faster about Y than about X.
	 */
	@Override
	public void setupAnim(LCBEntityState state) {
		// The angles grow with age and are never wrapped. At 20 ticks the rock is at 2 radians
		// about X and 3 about Y.
		rock.xRot = state.ageInTicks * 0.1F;
		rock.yRot = state.ageInTicks * 0.15F;
	}
}
