// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
	/**
	 * Sounds here are bare names, not Minecraft's registered sound events.
	 */
	public static final SoundEvent CHICKEN_AMBIENT = new SoundEvent("entity.chicken.ambient");
	public static final SoundEvent CHICKEN_HURT = new SoundEvent("entity.chicken.hurt");
	public static final SoundEvent CHICKEN_DEATH = new SoundEvent("entity.chicken.death");
	public static final SoundEvent CHICKEN_STEP = new SoundEvent("entity.chicken.step");
	public static final SoundEvent APPLY_EFFECT_RAID_OMEN = new SoundEvent("event.mob_effect.raid_omen");
}
