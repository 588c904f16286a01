// Stand-in for Forge's CustomPayloadEvent: the context a packet handler gets on the client.
package net.minecraftforge.event.network;

import net.minecraft.network.Connection;

public abstract class CustomPayloadEvent {
	public static class Context {
		private final Connection connection;

		public Context(Connection connection) { this.connection = connection; }

		public Connection getConnection() { return this.connection; }

		/**
		 * Always true here, unlike Forge, where this depends on the packet's direction.
		 */
		public boolean isClientSide() { return true; }

		public void setPacketHandled(boolean handled) {}
	}
}
