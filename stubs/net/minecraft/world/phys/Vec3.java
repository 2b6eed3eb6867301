// Minecraft stand-in.
package net.minecraft.world.phys;

/**
 * Mutable, unlike Minecraft's Vec3.
 */
public class Vec3 extends org.joml.Vector3d {
	public Vec3(double x, double y, double z) { super(x, y, z); }
}
