// Fabric API stand-in.
package net.fabricmc.fabric.api.client.keybinding.v1;

public class KeyBindingHelper {
	/**
	 * Registers nothing, unlike Fabric; returns the key.
	 */
	public static net.minecraft.client.KeyMapping registerKeyBinding(net.minecraft.client.KeyMapping key) { return key; }
}
