// Minecraft stand-in: ListTag, of compounds only.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<CompoundTag> {
	public CompoundTag getCompound(int i) { return get(i); }
}
