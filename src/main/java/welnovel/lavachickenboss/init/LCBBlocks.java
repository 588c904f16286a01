/*
 * Registers the mod's single block, the trophy, through a deferred register, so it is created only
 * when block registration runs.
 */
package welnovel.lavachickenboss.init;

import welnovel.lavachickenboss.block.LavaChickenBossTrophy;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LCBBlocks
{
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "lavachickenboss");

    /**
     * The id set on the properties must use the same name as the registry entry. The trophy is
     * gold on maps, does not occlude its neighbours, breaks when pushed by a piston and sounds
     * like metal.
     */
    public static final RegistryObject<Block> LAVA_CHICKEN_TROPHY = BLOCKS.register("lava_chicken_boss_trophy", () -> new LavaChickenBossTrophy(BlockBehaviour.Properties.of().setId(LCBBlocks.BLOCKS.key("lava_chicken_boss_trophy")).mapColor(MapColor.GOLD).noOcclusion().pushReaction(PushReaction.DESTROY).destroyTime(5.0F).explosionResistance(10.0F).sound(SoundType.METAL)));
}
