// Fabric API stand-in; the host calls the listeners.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

public class ClientTickEvents {
	public static final Event<EndTick> END_CLIENT_TICK = new Event<>();

	public interface EndTick {
		void onEndTick(net.minecraft.client.Minecraft client);
	}

	public static class Event<T> extends java.util.ArrayList<T> {
		public void register(T listener) { add(listener); }
	}
}
