// Minecraft stand-in; the compound holds the state itself.
package net.minecraft.nbt;

import net.minecraft.world.level.block.state.BlockState;

public class NbtUtils {
	public static CompoundTag writeBlockState(BlockState state) {
		CompoundTag tag = new CompoundTag();
		tag.put("State", state);
		return tag;
	}
	/**
	 * blocks is ignored; Minecraft resolves the block name through it.
	 */
	public static BlockState readBlockState(net.minecraft.core.HolderLookup<?> blocks, CompoundTag tag) { return (BlockState) tag.get("State"); }
}
