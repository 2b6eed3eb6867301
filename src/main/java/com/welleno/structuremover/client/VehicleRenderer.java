/*
 * Draws a vehicle as its stored block states, each at its integer offset from the entity's origin,
 * after one turn about Y shared by the whole structure. Parts that are vehicle wheels also spin on
 * X about their own centre by the interpolated wheel angle. getTextureLocation only names the
 * block atlas, since every part is drawn as a block.
 */
package com.welleno.structuremover.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.welleno.structuremover.StructureMoverMod;
import com.welleno.structuremover.entity.VehicleEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import org.joml.Quaternionf;

public class VehicleRenderer extends EntityRenderer<VehicleEntity> {

	private final BlockRenderDispatcher blockRenderer;

	public VehicleRenderer(EntityRendererProvider.Context context) {
		super(context);
		blockRenderer = context.getBlockRenderDispatcher();
	}

	@Override
	public void render(VehicleEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
			MultiBufferSource buffers, int packedLight) {
		poseStack.pushPose();
		// The same turn as seatWorld(), so the rider sits where the wheel is drawn.
		poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(entity.getBaseYaw() - entityYaw)));
		for (VehicleEntity.Part part : entity.getBlockParts()) {
			poseStack.pushPose();
			poseStack.translate(part.offset().getX(), part.offset().getY(), part.offset().getZ());
			if (part.state().is(StructureMoverMod.VEHICLE_WHEEL.get())) {
				// Turning about the block centre rather than its corner keeps the wheel spinning
				// in place.
				poseStack.translate(0.5F, 0.5F, 0.5F);
				poseStack.mulPose(new Quaternionf().rotationX((float) Math.toRadians(entity.getWheelRot(partialTick))));
				poseStack.translate(-0.5F, -0.5F, -0.5F);
			}
			blockRenderer.renderSingleBlock(part.state(), poseStack, buffers, packedLight, OverlayTexture.NO_OVERLAY);
			poseStack.popPose();
		}
		poseStack.popPose();
	}

	@Override
	public ResourceLocation getTextureLocation(VehicleEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/blocks.png");
	}
}
