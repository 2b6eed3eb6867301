// Fabric API stand-in: hands the decoded payload to the server's receiver; host glue: connection.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPlayNetworking {
	public static net.minecraft.world.entity.player.Player connection;

	/**
	 * Runs the server receiver at once, as connection's player, unlike Fabric.
	 */
	public static void send(CustomPacketPayload payload) {
		net.minecraft.network.codec.StreamCodec codec = PayloadTypeRegistry.playC2S().get(payload.type());
		ByteBuf buf = Unpooled.buffer();
		codec.encode(buf, payload);
		ServerPlayNetworking.RECEIVERS.get(payload.type()).receive((CustomPacketPayload) codec.decode(buf), new ServerPlayNetworking.Context(connection));
	}
}
