/*
 * Base renderer for the mod's living entities. It creates an LCBEntityState for each entity and
 * fills it every frame with skin, current skill ID, and partial-tick-smoothed skill and flight
 * progress. Models and subclasses then pose and draw from that state alone.
 */
package welnovel.lavachickenboss.client.render.entity;

import welnovel.lavachickenboss.client.render.state.LCBEntityState;
import welnovel.lavachickenboss.entity.LCBEntityBase;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public abstract class LCBRenderBase<M extends EntityModel<? super LCBEntityState>> extends LivingEntityRenderer<LCBEntityBase, LCBEntityState, M> {
	public LCBRenderBase(EntityRendererProvider.Context context, M model, float shadow) {
		super(context, model, shadow);
	}

	@Override
	public LCBEntityState createRenderState() {
		return new LCBEntityState();
	}

	@Override
	public void extractRenderState(LCBEntityBase living, LCBEntityState state, float partialTicks) {
		super.extractRenderState(living, state, partialTicks);
		state.skin = living.getSkin();
		state.animationID = living.getSkillID();
		state.animationProgress = living.getSmoothAnimationSkillProgress(partialTicks);
		state.flyAnimation = living.getSmoothAnimationFlyProgress(partialTicks);
	}
	
	@Override
	protected boolean shouldShowName(LCBEntityBase living, double distSqr) {
		// A name tag needs the parent's own test to pass. After that, either the entity itself
		// asks for one, or it has a custom name and is the entity under the crosshair.
		return super.shouldShowName(living, distSqr) && (living.shouldShowName() || living.hasCustomName() && living == this.entityRenderDispatcher.crosshairPickEntity);
	}
}
