/*
 * Adds a glow pass to the boss renderer: EyesLayer redraws the parent's model with the render type
 * from renderType(), so the glow texture is drawn over the normal skin.
 */
package welnovel.lavachickenboss.client.render.layers;

import welnovel.lavachickenboss.client.model.entity.Model_LavaChickenBoss;
import welnovel.lavachickenboss.client.render.state.LCBEntityState;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlowingLayer_LavaChickenBoss extends EyesLayer<LCBEntityState, Model_LavaChickenBoss> {
    /**
     * RenderType.eyes renders at full brightness, so these pixels stay lit in darkness; it is
     * built once and shared by every layer instance.
     */
    private static final RenderType EYES = RenderType.eyes(ResourceLocation.fromNamespaceAndPath("lavachickenboss", "textures/entity/glow/lava_chicken_boss_glow.png"));

    public GlowingLayer_LavaChickenBoss(RenderLayerParent<LCBEntityState, Model_LavaChickenBoss> parent) {
        super(parent);
    }

    @Override
    public RenderType renderType() {
        return EYES;
    }
}
