// Stand-in for Fabric API's PayloadTypeRegistry, over plain netty buffers: codecs by payload type.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;

public class PayloadTypeRegistry extends java.util.HashMap<Type<?>, StreamCodec<? super ByteBuf, ?>> {
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();

    public static PayloadTypeRegistry playC2S() { return PLAY_C2S; }
    public <T extends net.minecraft.network.protocol.common.custom.CustomPacketPayload> void register(Type<T> type, StreamCodec<? super ByteBuf, T> codec) {
        put(type, codec);
    }
}
