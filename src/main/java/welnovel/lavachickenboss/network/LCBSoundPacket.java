/*
 * Carries one int sound id to the client, writing and reading just that int. The start method
 * passes the id to the client sound player, where ids other than 1 and 2 do nothing.
 */
package welnovel.lavachickenboss.network;

import welnovel.lavachickenboss.util.LCBClientUtils;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class LCBSoundPacket {
    public final int type;
    public static final StreamCodec<RegistryFriendlyByteBuf, LCBSoundPacket> STREAM_CODEC = StreamCodec.ofMember(LCBSoundPacket::encode, LCBSoundPacket::decode);

    public LCBSoundPacket(int t){
        this.type = t;
    }

    public static void encode(LCBSoundPacket msg, RegistryFriendlyByteBuf buf){
        buf.writeInt(msg.type);
    }

    public static LCBSoundPacket decode(RegistryFriendlyByteBuf buf){
        return new LCBSoundPacket(buf.readInt());
    }

    public void start(){
        LCBClientUtils.playSound(this.type);
    }
}
