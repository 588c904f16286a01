/*
 * Builds one optional clientbound play channel carrying two packet types, each with its stream
 * codec and handler. Server code calls sendParticle or playSound with an entity, and the packet
 * goes to clients tracking that entity; for sounds it also goes to the entity itself when it is a
 * player. When a packet arrives, ctx looks up the per-connection LCBNetwork stored under the
 * CONTEXT attribute, which LCBNetwork::new creates, and calls the matching instance handler. Each
 * handler marks the packet handled and runs its start method only on the client side.
 */
package welnovel.lavachickenboss.network;

import io.netty.util.AttributeKey;

import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class LCBNetwork {
    private static final ResourceLocation PROTOCOL_NAME = ResourceLocation.fromNamespaceAndPath("lavachickenboss", "main");
    public static final AttributeKey<LCBNetwork> CONTEXT = AttributeKey.newInstance(PROTOCOL_NAME.toString());
    /**
     * The optional() call marks the channel as not required on the other end of a connection.
     */
    public static final SimpleChannel INSTANCE = ChannelBuilder.named(PROTOCOL_NAME)
            .optional()
            .networkProtocolVersion(0)
            .attribute(CONTEXT, LCBNetwork::new)
            .simpleChannel()
            .play().clientbound()
            .add(LCBParticlePacket.class, LCBParticlePacket.STREAM_CODEC, ctx(LCBNetwork::handleParticle))
            .add(LCBSoundPacket.class, LCBSoundPacket.STREAM_CODEC, ctx(LCBNetwork::handleSound))
            .build();

    // Looks up the per-connection LCBNetwork instance and passes it to the handler
    private static <MSG> BiConsumer<MSG, CustomPayloadEvent.Context> ctx(Handler<MSG> handler) {
        return (msg, ctx) -> {
            LCBNetwork inst = ctx.getConnection().channel().attr(CONTEXT).get();
            handler.handle(inst, msg, ctx);
        };
    }

    private interface Handler<MSG> {
        void handle(LCBNetwork inst, MSG msg, CustomPayloadEvent.Context ctx);
    }

    /**
     * The body is empty, but calling it triggers class initialization, and that builds INSTANCE
     * and registers both packets.
     */
    public static void init() {
    }

    public static void sendParticle(int type, Entity owner) {
        // The position is read from the owner at send time, and TRACKING_ENTITY leaves out the
        // owner itself.
        INSTANCE.send(new LCBParticlePacket(type, owner.getX(), owner.getY(), owner.getZ()), PacketDistributor.TRACKING_ENTITY.with(owner));
    }

    public static void playSound(int id, Entity owner){
        INSTANCE.send(new LCBSoundPacket(id), PacketDistributor.TRACKING_ENTITY_AND_SELF.with(owner));
    }

    void handleParticle(LCBParticlePacket packet, CustomPayloadEvent.Context ctx) {
        // The packet is marked handled before the side check, so it counts as consumed even when
        // start is skipped.
        ctx.setPacketHandled(true);
        if(ctx.isClientSide()) packet.start();
    }

    void handleSound(LCBSoundPacket packet, CustomPayloadEvent.Context ctx) {
        ctx.setPacketHandled(true);
        if(ctx.isClientSide()) packet.start();
    }
}
