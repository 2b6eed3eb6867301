/*
 * Runs at client startup to attach a renderer to the mod's vehicle entity type, then sets up
 * vehicle controls.
 */
package com.welleno.structuremover.client;

import com.welleno.structuremover.StructureMoverMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class StructureMoverClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// The constructor reference serves as the renderer factory, so the game builds the
		// renderer itself when it needs one.
		EntityRendererRegistry.register(StructureMoverMod.VEHICLE, VehicleRenderer::new);

		VehicleControls.init();
	}
}
