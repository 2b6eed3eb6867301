// Fabric API stand-in; host glue: PROVIDERS.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class EntityRendererRegistry {
	public static final java.util.HashMap<Object, EntityRendererProvider> PROVIDERS = new java.util.HashMap<>();

	/**
	 * Only stores it; Fabric's registers the renderer.
	 */
	public static void register(net.minecraft.world.entity.EntityType<?> type, EntityRendererProvider provider) { PROVIDERS.put(type, provider); }
}
