// Minecraft stand-in.
package net.minecraft.core;

public interface HolderLookup<T> {
	T get(net.minecraft.resources.ResourceLocation id);
}
