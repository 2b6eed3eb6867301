/*
 * Binds four keys, R up, F down, and Z and C to turn. At the end of each client tick while the
 * local player rides a VehicleEntity, it packs their states into one VehicleInputPayload for the
 * server. Each init call creates new mappings and another tick listener, so it belongs in a single
 * client setup.
 */
package com.welleno.structuremover.client;

import com.welleno.structuremover.entity.VehicleEntity;
import com.welleno.structuremover.network.VehicleInputPayload;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import org.lwjgl.glfw.GLFW;

public class VehicleControls {

	public static void init() {
		KeyMapping up = register("up", GLFW.GLFW_KEY_R);
		KeyMapping down = register("down", GLFW.GLFW_KEY_F);
		KeyMapping left = register("rotate_left", GLFW.GLFW_KEY_Z);
		KeyMapping right = register("rotate_right", GLFW.GLFW_KEY_C);
		// Sent every tick while riding, so a released key reaches the server too.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (client.player != null && client.player.getVehicle() instanceof VehicleEntity) {
				// Holding both turn keys cancels to 0; C alone gives 1 and Z alone -1.
				int rotate = (right.isDown() ? 1 : 0) - (left.isDown() ? 1 : 0);
				ClientPlayNetworking.send(new VehicleInputPayload(up.isDown(), down.isDown(), rotate));
			}
		});
	}

	private static KeyMapping register(String name, int key) {
		return KeyBindingHelper.registerKeyBinding(new KeyMapping("key.structuremover." + name, key, "key.categories.structuremover"));
	}
}
