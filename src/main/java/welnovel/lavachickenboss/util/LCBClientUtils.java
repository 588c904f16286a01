/*
 * Client-only effects chosen by small int ids that arrive in packets. The spawnParticle method
 * draws hearts for id 1, and playSound plays one of two UI sounds for ids 1 and 2. Every other id
 * falls through its switch and does nothing.
 */
package welnovel.lavachickenboss.util;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The OnlyIn marker tells Forge this class belongs to the client distribution only.
 */
@OnlyIn(Dist.CLIENT)
public class LCBClientUtils {
    public static void spawnParticle(int type, double x, double y, double z){
        switch(type){
            case 1: {
                // Relies on a local player being present to reach the client level.
                Level level = Minecraft.getInstance().player.level();
                Random random = new Random();
                for (int i = 0; i < 6; i++) {
                    // The random offsets place each heart within ±0.5 of x and z and from 0.3 to
                    // 1.3 above y, with zero velocity.
                    level.addParticle(ParticleTypes.HEART, x + (random.nextFloat() - 0.5), y + random.nextFloat() + 0.3, z + (random.nextFloat() - 0.5), 0, 0, 0);
                }
                break;
            }
        }
    }

    public static void playSound(int id){
        switch(id) {
            case 1: {
                // The forUI sound is not positional, which is why the packet sends no coordinates.
                Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.APPLY_EFFECT_RAID_OMEN, 0.2F, 1.0F));
                break;
            }
            case 2: {
                Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.CHICKEN_DEATH, 0.02F, 1.0F));
                break;
            }
        }
    }
}
