// Stand-in for Minecraft's BossEvent: a boss bar's name and progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
	protected Component name;
	protected float progress = 1.0F;

	protected BossEvent(Component name) { this.name = name; }

	public void setName(Component name) { this.name = name; }

	public float getProgress() { return this.progress; }

	public void setProgress(float progress) { this.progress = progress; }

	public enum BossBarColor { RED }

	public enum BossBarOverlay { PROGRESS }
}
