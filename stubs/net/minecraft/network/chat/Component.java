// Minecraft stand-in.
package net.minecraft.network.chat;

public record Component(String translatable) {
	public static Component translatable(String key) { return new Component(key); }
}
