/*
 * Gives the wizard minion a full-bright overlay: the inherited EyesLayer rendering draws the
 * parent's model again using the type returned below, on top of the regular texture.
 */
package welnovel.lavachickenboss.client.render.layers;

import welnovel.lavachickenboss.client.model.entity.Model_LavaChickenMinion_Wizard;
import welnovel.lavachickenboss.client.render.state.LCBEntityState;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlowingLayer_LavaChickenMinion_Wizard extends EyesLayer<LCBEntityState, Model_LavaChickenMinion_Wizard> {
    /**
     * Created once when the class loads; it points at the wizard's own glow texture, so pairing
     * this layer with another model would draw the wrong overlay.
     */
    private static final RenderType EYES = RenderType.eyes(ResourceLocation.fromNamespaceAndPath("lavachickenboss", "textures/entity/glow/lava_chicken_minion_wizard_glow.png"));

    public GlowingLayer_LavaChickenMinion_Wizard(RenderLayerParent<LCBEntityState, Model_LavaChickenMinion_Wizard> parent) {
        super(parent);
    }

    @Override
    public RenderType renderType() {
        return EYES;
    }
}
