// Stand-in for Forge's ChannelBuilder: keeps the attributes each connection gets.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import io.netty.util.AttributeKey;

import net.minecraft.resources.ResourceLocation;

public class ChannelBuilder {
	private final Map<AttributeKey<?>, Supplier<?>> attributes = new HashMap<>();

	/**
	 * The name, the optional flag and the protocol version are ignored here; Forge checks them
	 * when it negotiates a connection.
	 */
	public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(); }

	public ChannelBuilder optional() { return this; }

	public ChannelBuilder networkProtocolVersion(int version) { return this; }

	public <T> ChannelBuilder attribute(AttributeKey<T> key, Supplier<T> factory) {
		this.attributes.put(key, factory);
		return this;
	}

	public SimpleChannel simpleChannel() { return new SimpleChannel(this.attributes); }
}
