// Stand-in for Minecraft's entity event ids.
package net.minecraft.world.entity;

public class EntityEvent {
	public static final byte POOF = 60;
}
