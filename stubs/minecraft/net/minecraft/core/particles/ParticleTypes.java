// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
	/**
	 * Particles here are bare names, not Minecraft's registered particle types.
	 */
	public static final ParticleOptions SOUL_FIRE_FLAME = new ParticleOptions("soul_fire_flame");
	public static final ParticleOptions CRIT = new ParticleOptions("crit");
	public static final ParticleOptions EXPLOSION_EMITTER = new ParticleOptions("explosion_emitter");
	public static final ParticleOptions HEART = new ParticleOptions("heart");
	public static final ParticleOptions ENCHANT = new ParticleOptions("enchant");
	public static final ParticleOptions FLAME = new ParticleOptions("flame");
}
