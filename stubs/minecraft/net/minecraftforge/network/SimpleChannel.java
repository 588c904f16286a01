// Stand-in for Forge's SimpleChannel: encodes each message, decodes it and runs its handler for each target player's connection.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.util.AttributeKey;

import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
	private final Map<AttributeKey<?>, Supplier<?>> attributes;
	private final Map<Class<?>, BiConsumer<Object, Connection>> messages = new HashMap<>();

	SimpleChannel(Map<AttributeKey<?>, Supplier<?>> attributes) { this.attributes = attributes; }

	public SimpleChannel play() { return this; }

	public SimpleChannel clientbound() { return this; }

	public <MSG> SimpleChannel add(Class<MSG> type, StreamCodec<RegistryFriendlyByteBuf, MSG> codec, BiConsumer<MSG, CustomPayloadEvent.Context> handler) {
		this.messages.put(type, (message, connection) -> {
			RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
			codec.encode(buffer, type.cast(message));
			handler.accept(codec.decode(buffer), new CustomPayloadEvent.Context(connection));
		});
		return this;
	}

	public SimpleChannel build() { return this; }

	@SuppressWarnings("unchecked")
	public void send(Object message, List<ServerPlayer> players) {
		for (ServerPlayer player : players) {
			Channel channel = player.connection.channel();
			this.attributes.forEach((key, factory) -> channel.attr((AttributeKey<Object>) key).setIfAbsent(factory.get()));
			// The message is encoded, decoded and handled at once on the calling thread, where
			// Forge sends it over the connection and runs the handler on the network thread.
			this.messages.get(message.getClass()).accept(message, player.connection);
		}
	}
}
