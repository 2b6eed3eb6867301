// Fabric API stand-in; the host reads PROVIDERS.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

@SuppressWarnings("rawtypes")
public class EntityRendererRegistry {
	public static final java.util.HashMap<EntityType<?>, EntityRendererProvider> PROVIDERS = new java.util.HashMap<>();

	public static <E extends net.minecraft.world.entity.Entity> void register(EntityType<? extends E> type, EntityRendererProvider<E> provider) {
		PROVIDERS.put(type, provider);
	}
}
