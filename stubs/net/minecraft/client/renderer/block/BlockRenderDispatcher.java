// Minecraft stand-in: prints where each block's corner is drawn.
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
	/**
	 * Prints the transformed block corner instead of drawing anything.
	 */
	public void renderSingleBlock(net.minecraft.world.level.block.state.BlockState state, com.mojang.blaze3d.vertex.PoseStack poseStack,
			net.minecraft.client.renderer.MultiBufferSource buffers, int light, int overlay) {
		org.joml.Vector3f c = poseStack.last().transformPosition(new org.joml.Vector3f());
		System.out.printf("drew %s at (%.2f, %.2f, %.2f)%n", state.block(), c.x, c.y, c.z);
	}
}
