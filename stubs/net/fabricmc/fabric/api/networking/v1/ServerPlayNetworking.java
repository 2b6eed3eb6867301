// Stand-in for Fabric API's ServerPlayNetworking; the host reads RECEIVERS.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ServerPlayNetworking {
    public static final HashMap<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.put(type, handler) == null;
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(net.minecraft.world.entity.player.Player player) {
    }
}
