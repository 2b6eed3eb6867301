// Fabric API stand-in.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadTypeRegistry extends java.util.HashMap<Object, StreamCodec> {
	private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();

	public static PayloadTypeRegistry playC2S() { return PLAY_C2S; }
	/**
	 * A repeated type overwrites here; Fabric throws.
	 */
	public void register(CustomPacketPayload.Type<?> type, StreamCodec<?, ?> codec) { put(type, codec); }
}
