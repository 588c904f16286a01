// Stand-in for Minecraft's SoundManager: the stand-in plays nothing.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
	/**
	 * Plays nothing, unlike Minecraft.
	 */
	public void play(SimpleSoundInstance sound) {}
}
