// Stand-in for Minecraft's ValueInput: reads saved values.
package net.minecraft.world.level.storage;

public interface ValueInput {
	byte getByteOr(String key, byte fallback);
}
