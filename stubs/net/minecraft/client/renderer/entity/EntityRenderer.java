// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity> {
	protected EntityRenderer(EntityRendererProvider.Context context) {}
	/**
	 * Abstract here; Minecraft's render draws the name tag.
	 */
	public abstract void render(T entity, float entityYaw, float partialTick, com.mojang.blaze3d.vertex.PoseStack poseStack,
			net.minecraft.client.renderer.MultiBufferSource buffers, int packedLight);
	public abstract net.minecraft.resources.ResourceLocation getTextureLocation(T entity);
}
