// Minecraft stand-in.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<CompoundTag> {
	/**
	 * Throws out of range; Minecraft returns an empty compound.
	 */
	public CompoundTag getCompound(int i) { return get(i); }
}
