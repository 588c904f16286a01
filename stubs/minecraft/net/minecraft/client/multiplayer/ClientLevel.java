// Stand-in for Minecraft's ClientLevel: keeps the particles spawned in it.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public final List<ParticleOptions> particles = new ArrayList<>();

	public ClientLevel() {
		super(true);
	}

	/**
	 * Only recorded here; Minecraft spawns the particle.
	 */
	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { this.particles.add(particle); }
}
