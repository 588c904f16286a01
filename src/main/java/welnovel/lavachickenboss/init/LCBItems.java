/*
 * Registers the mod's items. These are an edible award, the trophy's block item, two wands that
 * share the Wizard_Wand class and differ only in id and rarity, and one spawn egg for each entity
 * type. Each item is created lazily by the deferred register and sets its id from the register key
 * under the name it is registered with.
 */
package welnovel.lavachickenboss.init;

import welnovel.lavachickenboss.item.Wizard_Wand;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LCBItems
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lavachickenboss");

    /**
     * The award stacks to 16, can be eaten even when the player is not hungry, and gives 10
     * nutrition with a saturation modifier of 10. As a dropped item it resists fire.
     */
    public static final RegistryObject<Item> LAVA_CHICKEN_BOSS_AWARD  = ITEMS.register("lava_chicken_boss_award", () -> new Item(new Item.Properties().setId(LCBItems.ITEMS.key("lava_chicken_boss_award")).rarity(Rarity.RARE).stacksTo(16).fireResistant()
            .food(new FoodProperties.Builder().alwaysEdible().nutrition(10).saturationModifier(10).build())));
    /**
     * The block item wraps the trophy block under the same registry name. The block is looked up
     * inside the supplier, so the lookup happens only when items register.
     */
    public static final RegistryObject<Item> LAVA_CHICKEN_BOSS_TROPHY = ITEMS.register("lava_chicken_boss_trophy", () -> new BlockItem(LCBBlocks.LAVA_CHICKEN_TROPHY.get(), new Item.Properties().setId(LCBItems.ITEMS.key("lava_chicken_boss_trophy")).rarity(Rarity.EPIC).fireResistant()));
    public static final RegistryObject<Item> WIZARD_WAND              = ITEMS.register("wizard_wand",              () -> new Wizard_Wand(new Item.Properties().setId(LCBItems.ITEMS.key("wizard_wand")).rarity(Rarity.RARE).fireResistant()));
    public static final RegistryObject<Item> WIZARD_WAND_EXPLOSION    = ITEMS.register("wizard_wand_explosion",    () -> new Wizard_Wand(new Item.Properties().setId(LCBItems.ITEMS.key("wizard_wand_explosion")).rarity(Rarity.EPIC).fireResistant()));

    public static final RegistryObject<Item> SPAWN_LAVA_CHICKEN_BOSS         = egg("lava_chicken_boss_spawn_egg"         , LCBEntities.LAVA_CHICKEN_BOSS);
    public static final RegistryObject<Item> SPAWN_LAVA_CHICKEN_MINION       = egg("lava_chicken_minion_spawn_egg"       , LCBEntities.LAVA_CHICKEN_MINION);
    public static final RegistryObject<Item> SPAWN_LAVA_CHICKEN_MINION_WIZARD = egg("lava_chicken_minion_wizard_spawn_egg", LCBEntities.LAVA_CHICKEN_MINION_WIZARD);
    public static final RegistryObject<Item> SPAWN_METEOR                    = egg("meteor_spawn_egg"                    , LCBEntities.METEOR);

    /**
     * Takes the registry object rather than the type, so get() is called only when the item
     * supplier runs, not when this class loads. The Mob bound limits eggs to mob types, and eggs
     * use default rarity with no fire resistance.
     */
    public static <T extends Mob> RegistryObject<Item> egg(String name, RegistryObject<EntityType<T>> entityType) {
        return ITEMS.register(name, () -> new SpawnEggItem(entityType.get(),new Item.Properties().setId(LCBItems.ITEMS.key(name))));
    }
}
