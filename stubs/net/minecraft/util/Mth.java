// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static double clamp(double v, double min, double max) { return Math.max(min, Math.min(max, v)); }
    public static int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }
    public static float wrapDegrees(float degrees) {
        float d = degrees % 360.0F;
        return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d;
    }
}
