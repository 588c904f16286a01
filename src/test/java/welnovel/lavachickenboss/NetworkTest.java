/*
 * Checks that the two packet codecs write their fields in order and read them back, and that
 * LCBNetwork delivers to players near the source entity, skips a distant one, ignores unknown type
 * ids and sends a sound to a player that is itself the source.
 */
package welnovel.lavachickenboss;

import static org.junit.jupiter.api.Assertions.*;

import welnovel.lavachickenboss.entity.LavaChickenMinion;
import welnovel.lavachickenboss.network.LCBNetwork;
import welnovel.lavachickenboss.network.LCBParticlePacket;
import welnovel.lavachickenboss.network.LCBSoundPacket;

import org.junit.jupiter.api.Test;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

class NetworkTest extends ModTest {
	@Test
	void packetCodecsWriteTheirFieldsInOrder() {
		ByteBuf raw = Unpooled.buffer();
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(raw);
		LCBParticlePacket.STREAM_CODEC.encode(buffer, new LCBParticlePacket(3, 1.5, -2.25, 7.0));
		// 28 bytes: a 4-byte int type, then three 8-byte doubles.
		assertEquals(28, raw.readableBytes());
		LCBParticlePacket particle = LCBParticlePacket.STREAM_CODEC.decode(buffer);
		assertEquals(3, particle.type);
		assertEquals(1.5, particle.posX);
		assertEquals(-2.25, particle.posY);
		assertEquals(7.0, particle.posZ);
		LCBSoundPacket.STREAM_CODEC.encode(buffer, new LCBSoundPacket(2));
		// Only 4 bytes, the sound packet's int, because decoding the particle packet already
		// consumed its 28.
		assertEquals(4, raw.readableBytes());
		assertEquals(2, LCBSoundPacket.STREAM_CODEC.decode(buffer).type);
	}

	@Test
	void packetsReachTrackingPlayersClientsAndUnknownIdsDoNothing() {
		ServerPlayer near = player(0.5, 0, 5.5);
		ServerPlayer far = add(new ServerPlayer(level), 0.5, 0, 500.5);
		LavaChickenMinion minion = minion(0.5, 0, 0.5);
		long hearts = hearts();
		LCBNetwork.sendParticle(1, minion);
		// Type 1 is expected to show 6 heart particles on the client.
		assertEquals(hearts + 6, hearts());
		assertNotNull(near.connection.channel().attr(LCBNetwork.CONTEXT).get());
		assertNull(far.connection.channel().attr(LCBNetwork.CONTEXT).get());
		LCBNetwork.sendParticle(9, minion);
		LCBNetwork.playSound(9, minion);
		LCBNetwork.playSound(1, minion);
		// Id 9 for either call, and any sound, adds no hearts, so the total stays at +6.
		assertEquals(hearts + 6, hearts());
		// A player owner gets its own sound packet too.
		ServerPlayer alone = add(new ServerPlayer(world()), 0.5, 0, 0.5);
		LCBNetwork.playSound(2, alone);
		assertNotNull(alone.connection.channel().attr(LCBNetwork.CONTEXT).get());
	}
}
