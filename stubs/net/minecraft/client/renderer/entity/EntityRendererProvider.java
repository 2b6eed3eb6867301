// Minecraft stand-in; the host builds the context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;

public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
	EntityRenderer<T> create(Context context);

	class Context {
		/**
		 * A fresh dispatcher per call.
		 */
		public BlockRenderDispatcher getBlockRenderDispatcher() { return new BlockRenderDispatcher(); }
	}
}
