// Stand-in for Fabric API's ClientPlayNetworking: encodes, decodes and hands the payload to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.ByteBuf;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ClientPlayNetworking {
    // Host only: the server player this client's connection leads to.
    public static net.minecraft.world.entity.player.Player connection;

    public static void send(CustomPacketPayload payload) {
        StreamCodec codec = PayloadTypeRegistry.playC2S().get(payload.type());
        ByteBuf buf = io.netty.buffer.Unpooled.buffer();
        codec.encode(buf, payload);
        ServerPlayNetworking.PlayPayloadHandler receiver = ServerPlayNetworking.RECEIVERS.get(payload.type());
        receiver.receive((CustomPacketPayload) codec.decode(buf), new ServerPlayNetworking.Context(connection));
    }
}
