// Stand-in for Minecraft's DamageSources: the sources the mod asks for.
package net.minecraft.world.damagesource;

public class DamageSources {
	public DamageSource drown() { return new DamageSource(DamageTypes.DROWN, null); }
}
