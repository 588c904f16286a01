// Stand-in for Minecraft's Connection: a player's link, over a netty EmbeddedChannel.
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.channel.embedded.EmbeddedChannel;

public class Connection {
	private final EmbeddedChannel channel = new EmbeddedChannel();

	public Channel channel() { return this.channel; }
}
