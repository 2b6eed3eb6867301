// Minecraft stand-in: its local player.
package net.minecraft.client;

public class Minecraft {
	public net.minecraft.world.entity.player.Player player;
}
