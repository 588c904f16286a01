/*
 * Holds base attribute sets for the four living entity types and gives them to Forge's attribute
 * creation event. The mod-bus handler calls init first, which saves and then closes the boss and
 * minion configs, and then registerAttributes.
 */
package welnovel.lavachickenboss.init;

import welnovel.lavachickenboss.config.LCBBossConfig;
import welnovel.lavachickenboss.config.LCBMinionConfig;
import welnovel.nebulalib.entity.EntityAttributes;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public class LCBAttributes
{
    /**
     * The seven values are passed by position to EntityAttributes, whose constructor defines what
     * each one means.
     */
    public static EntityAttributes LAVA_CHICKEN_BOSS          = new EntityAttributes(500  , 0.30, 48.0, 12.0, 16.0, 6.0, 10.);
    public static EntityAttributes LAVA_CHICKEN_MINION_MELEE  = new EntityAttributes(25   , 0.33, 32.0, 5.0, 5.0 , 2.0, 0.50);
    public static EntityAttributes LAVA_CHICKEN_MINION_WIZARD = new EntityAttributes(15   , 0.28, 48.0, 1.0 , 1.0 , 1.0, 0.30);
    public static EntityAttributes METEOR                     = new EntityAttributes(10   , 0.60, 00.0, 1.3 , 1.0 , 1.0, 3.00);

    public static void init() {
        LCBBossConfig.save();
        LCBBossConfig.close();
        LCBMinionConfig.save();
        LCBMinionConfig.close();
    }

    /**
     * Each of the four types from LCBEntities gets one entry here, built from its own
     * EntityAttributes. A living type left out of this event has no default attributes.
     */
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(LCBEntities.LAVA_CHICKEN_BOSS.get(), LAVA_CHICKEN_BOSS.createAttributes().build());
        event.put(LCBEntities.LAVA_CHICKEN_MINION.get(), LAVA_CHICKEN_MINION_MELEE.createAttributes().build());
        event.put(LCBEntities.LAVA_CHICKEN_MINION_WIZARD.get(), LAVA_CHICKEN_MINION_WIZARD.createAttributes().build());
        event.put(LCBEntities.METEOR.get(), METEOR.createAttributes().build());
    }
}
