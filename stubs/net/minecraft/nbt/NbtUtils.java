// Minecraft stand-in: a block state as its block's id and its facing.
package net.minecraft.nbt;

import net.minecraft.world.level.block.state.BlockState;

public class NbtUtils {
	public static CompoundTag writeBlockState(BlockState state) {
		CompoundTag tag = new CompoundTag();
		tag.put("Name", net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(state.block()));
		tag.put("facing", state.facing());
		return tag;
	}
	public static BlockState readBlockState(net.minecraft.core.HolderLookup<net.minecraft.world.level.block.Block> blocks, CompoundTag tag) {
		return new BlockState(blocks.get((net.minecraft.resources.ResourceLocation) tag.get("Name")), (net.minecraft.core.Direction) tag.get("facing"));
	}
}
