/*
 * Registers one creative-mode tab, placed after the vanilla combat tab, holding the award, the
 * trophy, both wands and the four spawn eggs. Its builder runs lazily during registration. The
 * trophy item for the icon is resolved when the builder runs, and the item list when the tab is
 * displayed, so the item registry objects must be filled by then.
 */
package welnovel.lavachickenboss.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class LCBCreativeTab
{
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "lavachickenboss");

    public static final RegistryObject<CreativeModeTab> LAVA_CHICKEN_BOSS_TAB = CREATIVE_MODE_TABS.register("lavachickenboss_tab", () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .title(Component.translatable("creativetab.lavachickenboss"))
            .icon(LCBItems.LAVA_CHICKEN_BOSS_TROPHY.get()::getDefaultInstance)
            .displayItems((parameters, output) -> {
                // Items appear in the tab in the order they are accepted, and a new item only
                // shows here once a line is added for it.
                output.accept(LCBItems.LAVA_CHICKEN_BOSS_AWARD.get());
                output.accept(LCBItems.LAVA_CHICKEN_BOSS_TROPHY.get());
                output.accept(LCBItems.WIZARD_WAND.get());
                output.accept(LCBItems.WIZARD_WAND_EXPLOSION.get());
                output.accept(LCBItems.SPAWN_LAVA_CHICKEN_BOSS.get());
                output.accept(LCBItems.SPAWN_LAVA_CHICKEN_MINION.get());
                output.accept(LCBItems.SPAWN_LAVA_CHICKEN_MINION_WIZARD.get());
                output.accept(LCBItems.SPAWN_METEOR.get());
            })
            .build());
}
