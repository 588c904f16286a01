/*
 * Registers the four living entity types through a deferred register. Each type is built lazily
 * from its factory, hitbox size, eye height and client tracking range. Both minion types also set
 * where a rider attaches. The spawn eggs, the attribute registration and the boss event read these
 * registry objects with get(), which works only after entity type registration.
 */
package welnovel.lavachickenboss.init;

import welnovel.lavachickenboss.entity.LavaChickenBoss;
import welnovel.lavachickenboss.entity.LavaChickenMinion;
import welnovel.lavachickenboss.entity.LavaChickenMinionWizard;
import welnovel.lavachickenboss.entity.LivingMeteor;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LCBEntities
{
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "lavachickenboss");

    /**
     * The boss hitbox is 4 blocks wide and 6 tall, with eyes at 5.5. Its tracking range of 12
     * chunks keeps it visible to clients farther away than the minions (10) or the meteor (8).
     */
    public static final RegistryObject<EntityType<LavaChickenBoss>>        LAVA_CHICKEN_BOSS         = reg("lava_chicken_boss"       , LavaChickenBoss::new        , 4.0F, 6.0F, 5.5F, 12);
    /**
     * The Vec3 is the rider attachment point relative to the entity's origin: 1.1 up and 0.1 back
     * for the melee minion, and 0.9 up and 0.1 back for the wizard.
     */
    public static final RegistryObject<EntityType<LavaChickenMinion>>      LAVA_CHICKEN_MINION       = regWithPassenger("lava_chicken_minion"      , LavaChickenMinion::new      , 0.8F, 1.2F, 1.1F, 10, new Vec3(0., 1.1,-0.1));
    public static final RegistryObject<EntityType<LavaChickenMinionWizard>> LAVA_CHICKEN_MINION_WIZARD = regWithPassenger("lava_chicken_minion_wizard", LavaChickenMinionWizard::new, 0.8F, 1.2F, 1.1F, 10, new Vec3(0., 0.9,-0.1));
    public static final RegistryObject<EntityType<LivingMeteor>>           METEOR                    = reg("meteor"                  , LivingMeteor::new           , 0.8F, 0.8F, 0.4F, 8);


    /**
     * Every type is a fire-immune MONSTER, and the resource key built here must use the same name
     * as the registry entry.
     */
    private static <T extends LivingEntity> RegistryObject<EntityType<T>> reg(String name, EntityType.EntityFactory<T> factory, float width, float height, float eyeHeight, int range) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.<T>of(factory, MobCategory.MONSTER).sized(width, height).eyeHeight(eyeHeight).clientTrackingRange(range)
                .fireImmune()
                .build(ResourceKey.create(ForgeRegistries.ENTITY_TYPES.getRegistryKey(), ResourceLocation.fromNamespaceAndPath("lavachickenboss", name))));
    }

    /**
     * Builds the same way as reg, with the added rider attachment point, so any change to the
     * shared builder chain must be made in both helpers.
     */
    private static <T extends LivingEntity> RegistryObject<EntityType<T>> regWithPassenger(String name, EntityType.EntityFactory<T> factory, float width, float height, float eyeHeight, int range, Vec3 extra) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.<T>of(factory, MobCategory.MONSTER).sized(width, height).eyeHeight(eyeHeight).passengerAttachments(extra).clientTrackingRange(range)
                .fireImmune()
                .build(ResourceKey.create(ForgeRegistries.ENTITY_TYPES.getRegistryKey(), ResourceLocation.fromNamespaceAndPath("lavachickenboss", name))));
    }
}
