package welnovel.lavachickenboss.block;

import net.minecraft.world.level.block.Block;

/**
 * The trophy the boss drops; every property comes from the given Properties.
 */
public class LavaChickenBossTrophy extends Block {
    /**
     * Adds no state or behaviour beyond Block's own.
     */
    public LavaChickenBossTrophy(Properties pProperties) {
        super(pProperties);
    }
}
