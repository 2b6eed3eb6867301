// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.world.level.block.Rotation;

public record BlockPos(int getX, int getY, int getZ) {
	public BlockPos offset(BlockPos o) { return new BlockPos(getX + o.getX, getY + o.getY, getZ + o.getZ); }
	public BlockPos subtract(BlockPos o) { return new BlockPos(getX - o.getX, getY - o.getY, getZ - o.getZ); }
	public BlockPos relative(Direction d) { return offset(d.step); }
	public BlockPos rotate(Rotation rotation) {
		return rotation.ordinal() == 0 ? this : new BlockPos(-getZ, getY, getX).rotate(Rotation.values()[rotation.ordinal() - 1]);
	}
}
