// Stand-in for Minecraft's client: the host's local player and a sound manager.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final SoundManager soundManager = new SoundManager();
	public LocalPlayer player;

	public static Minecraft getInstance() { return INSTANCE; }

	public SoundManager getSoundManager() { return this.soundManager; }
}
