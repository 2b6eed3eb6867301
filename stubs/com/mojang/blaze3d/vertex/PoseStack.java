// Minecraft stand-in over JOML.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack extends java.util.ArrayDeque<Matrix4f> {
	public PoseStack() { push(new Matrix4f()); }
	public void pushPose() { push(new Matrix4f(peek())); }
	public void popPose() { pop(); }
	public void translate(float x, float y, float z) { peek().translate(x, y, z); }
	public void mulPose(org.joml.Quaternionf rotation) { peek().rotate(rotation); }
	/**
	 * Gives the bare matrix, not a Pose as in Minecraft.
	 */
	public Matrix4f last() { return peek(); }
}
