// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends java.util.HashMap<ResourceLocation, T> implements HolderLookup<T> {
	/**
	 * Overwrites a repeated id; Minecraft's registries refuse it.
	 */
	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registry.put(id, value);
		return value;
	}
	public ResourceLocation getKey(T value) { return keySet().stream().filter(id -> get(id) == value).findAny().orElse(null); }
}
