/*
 * Item subclass that adds no behaviour beyond what the base Item constructor sets from the given
 * properties.
 */
package welnovel.lavachickenboss.item;

import net.minecraft.world.item.Item;

public class Wizard_Wand extends Item {
    public Wizard_Wand(Properties pProperties) {
        super(pProperties);
    }
}
