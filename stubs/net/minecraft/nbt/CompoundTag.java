// Minecraft stand-in.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, Object> {
	private <T> T get(String key, T empty) { return (T) getOrDefault(key, empty); }
	public void putFloat(String key, float value) { put(key, value); }
	public void putInt(String key, int value) { put(key, value); }
	public void putIntArray(String key, int[] value) { put(key, value); }
	public float getFloat(String key) { return get(key, 0F); }
	public int getInt(String key) { return get(key, 0); }
	public int[] getIntArray(String key) { return get(key, new int[0]); }
	public CompoundTag getCompound(String key) { return get(key, new CompoundTag()); }
	/**
	 * type is ignored; Minecraft returns an empty list on a mismatched element type.
	 */
	public ListTag getList(String key, int type) { return get(key, new ListTag()); }
}
