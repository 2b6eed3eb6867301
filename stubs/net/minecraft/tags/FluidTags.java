// Minecraft stand-in; a fluid here is its block.
package net.minecraft.tags;

public class FluidTags {
	public static final net.minecraft.world.level.block.Block WATER = net.minecraft.world.level.block.Blocks.WATER;
}
