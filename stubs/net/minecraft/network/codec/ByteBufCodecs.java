// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    // Seven bits a byte, low bits first; a set top bit means more follow.
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, v) -> {
        for (; (v & ~127) != 0; v >>>= 7) {
            buf.writeByte(v & 127 | 128);
        }
        buf.writeByte(v);
    }, buf -> {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            v |= (b & 127) << shift;
            if (b >= 0) {
                return v;
            }
        }
    });
}
