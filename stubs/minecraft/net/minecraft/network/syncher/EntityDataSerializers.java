// Stand-in for Minecraft's EntityDataSerializers: a synced value's type.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
	public static final Class<Byte> BYTE = Byte.class;
}
