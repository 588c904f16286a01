/*
 * Gives the meteor model a glowing overlay: EyesLayer re-renders the parent model with the eyes
 * render type below, so the meteor glow texture shows at full brightness.
 */
package welnovel.lavachickenboss.client.render.layers;

import welnovel.lavachickenboss.client.model.entity.Model_Meteor;
import welnovel.lavachickenboss.client.render.state.LCBEntityState;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlowingLayer_Meteor extends EyesLayer<LCBEntityState, Model_Meteor> {
    /**
     * Static and reused for every meteor, since the render type depends only on the fixed texture
     * path.
     */
    private static final RenderType EYES = RenderType.eyes(ResourceLocation.fromNamespaceAndPath("lavachickenboss", "textures/entity/glow/meteor_glow.png"));

    public GlowingLayer_Meteor(RenderLayerParent<LCBEntityState, Model_Meteor> parent) {
        super(parent);
    }

    @Override
    public RenderType renderType() {
        return EYES;
    }
}
