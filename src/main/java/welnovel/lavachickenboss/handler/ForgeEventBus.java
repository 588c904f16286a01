/*
 * Listens on the Forge game bus and acts only on the server. When a chicken dies, a random roll
 * against the configured chance comes first. If it passes and the killing damage type is in the
 * config list, the boss event starts. Mobs built on the mod's base entity class get their custom
 * join hook when their spawn is finalized.
 */
package welnovel.lavachickenboss.handler;

import welnovel.lavachickenboss.config.LCBMainConfig;
import welnovel.lavachickenboss.entity.LCBEntityBase;
import welnovel.lavachickenboss.event.Event_LavaChickenBoss;

import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lavachickenboss", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEventBus
{
    @SubscribeEvent
    public static void onEntityDeathMain(LivingDeathEvent event) {
        LivingEntity livingEntity = event.getEntity();
        // nextFloat returns a value in [0, 1), so a configured chance of 0 never passes and 1
        // always does.
        if (!livingEntity.level().isClientSide && livingEntity instanceof Chicken chicken && new Random().nextFloat() < LCBMainConfig.chanceStartEventLCB) {
            DamageSource source = event.getSource();
            // The damage type is identified by its registry key written as "namespace:path", which
            // is the form the config list is compared against.
            if (Event_LavaChickenBoss.checkDamage(source.typeHolder().unwrapKey().get().location().toString(), source))
                Event_LavaChickenBoss.start(chicken);
        }
    }

    @SubscribeEvent
    public static void onEntityFirstJoin(MobSpawnEvent.FinalizeSpawn event) {
        if (event.getEntity() instanceof LCBEntityBase mob && !event.getLevel().isClientSide())
            mob.onCustomJoinLevel();
    }
}
