/*
 * Render state carrying skin, animation and flight values beyond the standard living-entity state.
 */
package welnovel.lavachickenboss.client.render.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class LCBEntityState extends LivingEntityRenderState {
    public byte skin;
    public byte animationID;
    public float animationProgress;
    public float flyAnimation;
}
