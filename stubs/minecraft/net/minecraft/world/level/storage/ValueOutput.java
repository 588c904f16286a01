// Stand-in for Minecraft's ValueOutput: saved values in a map, readable back as a ValueInput.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

public class ValueOutput implements ValueInput {
	private final Map<String, Object> values = new HashMap<>();

	public void putByte(String key, byte value) { this.values.put(key, value); }

	public byte getByteOr(String key, byte fallback) {
		return this.values.get(key) instanceof Byte value ? value : fallback;
	}
}
