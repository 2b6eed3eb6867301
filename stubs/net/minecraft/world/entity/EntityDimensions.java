// Minecraft stand-in.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
	/**
	 * Drops Minecraft's fixed flag.
	 */
	public static EntityDimensions fixed(float width, float height) { return new EntityDimensions(width, height); }
}
