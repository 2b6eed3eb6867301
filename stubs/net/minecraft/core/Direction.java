// Minecraft stand-in.
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	public final BlockPos step;
	Direction(int x, int y, int z) { step = new BlockPos(x, y, z); }
	public int getStepX() { return step.getX(); }
	public int getStepZ() { return step.getZ(); }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
}
