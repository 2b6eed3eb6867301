// Minecraft stand-in.
package net.minecraft.util;

public class Mth {
	public static double clamp(double v, double min, double max) { return Math.max(min, Math.min(max, v)); }
	public static int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }
	/**
	 * Gives 180 for 180, where Minecraft gives -180.
	 */
	public static float wrapDegrees(float degrees) { return (float) Math.IEEEremainder(degrees, 360); }
}
