// Stand-in for Forge's PacketDistributor: the players a packet goes to.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public enum PacketDistributor {
	TRACKING_ENTITY, TRACKING_ENTITY_AND_SELF;

	public List<ServerPlayer> with(Entity entity) {
		List<ServerPlayer> players = new ArrayList<>(entity.level().getTrackingPlayers(entity));
		if (this == TRACKING_ENTITY_AND_SELF && entity instanceof ServerPlayer self) players.add(self);
		return players;
	}
}
