/*
 * On the mod bus, runs the attributes init step and then registers attribute sets for the mod's
 * entity types, in that order.
 */
package welnovel.lavachickenboss.handler;

import welnovel.lavachickenboss.init.LCBAttributes;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lavachickenboss", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MODEventBus
{
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        LCBAttributes.init();
        LCBAttributes.registerAttributes(event);
    }
}
