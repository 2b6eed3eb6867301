// Stand-in for Minecraft's CompoundTag: named values in memory.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    @SuppressWarnings("unchecked")
    private <T> T get(String key, T empty) { return (T) getOrDefault(key, empty); }
    public void putInt(String key, int v) { put(key, v); }
    public void putFloat(String key, float v) { put(key, v); }
    public void putIntArray(String key, int[] v) { put(key, v); }
    public int getInt(String key) { return get(key, 0); }
    public float getFloat(String key) { return get(key, 0F); }
    public int[] getIntArray(String key) { return get(key, new int[0]); }
    public CompoundTag getCompound(String key) { return get(key, new CompoundTag()); }
    public ListTag getList(String key, int type) { return get(key, new ListTag()); }
}
