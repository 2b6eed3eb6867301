// Stand-in for Minecraft's Registry: values by id.
package net.minecraft.core;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends HashMap<ResourceLocation, T> implements HolderLookup<T> {
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.put(id, value);
        return value;
    }
    public T get(ResourceLocation id) { return super.get(id); }
    public ResourceLocation getKey(T value) {
        return keySet().stream().filter(k -> get(k) == value).findFirst().orElse(null);
    }
}
