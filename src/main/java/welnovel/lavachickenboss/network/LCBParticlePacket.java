/*
 * Carries a particle effect id and a world position from server to client. The encode method
 * writes an int followed by three doubles, decode reads them back in the same order, and start
 * passes the fields to the client-side particle spawner.
 */
package welnovel.lavachickenboss.network;

import welnovel.lavachickenboss.util.LCBClientUtils;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class LCBParticlePacket {
    public final int type;
    public final double posX;
    public final double posY;
    public final double posZ;
    public static final StreamCodec<RegistryFriendlyByteBuf, LCBParticlePacket> STREAM_CODEC = StreamCodec.ofMember(LCBParticlePacket::encode, LCBParticlePacket::decode);

    public LCBParticlePacket(int t, double x, double y, double z){
        this.type = t;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /**
     * Writes 4 + 3 × 8 = 28 bytes. The write order must match the read order in decode, or the
     * coordinates come back in the wrong fields.
     */
    public static void encode(LCBParticlePacket msg, RegistryFriendlyByteBuf buf){
        buf.writeInt(msg.type);
        buf.writeDouble(msg.posX);
        buf.writeDouble(msg.posY);
        buf.writeDouble(msg.posZ);
    }

    public static LCBParticlePacket decode(RegistryFriendlyByteBuf buf){
        return new LCBParticlePacket(buf.readInt(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    /**
     * Only meaningful on the client, since LCBClientUtils is client-only.
     */
    public void start(){
        LCBClientUtils.spawnParticle(this.type, this.posX, this.posY, this.posZ);
    }
}
