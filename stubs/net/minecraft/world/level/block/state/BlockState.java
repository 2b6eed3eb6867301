// Minecraft stand-in: a block and its one property, FACING.
package net.minecraft.world.level.block.state;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public record BlockState(Block block, Direction facing) {
	public boolean is(Block other) { return block == other; }
	public boolean isAir() { return is(Blocks.AIR); }
	public boolean liquid() { return is(Blocks.WATER); }
	public boolean canBeReplaced() { return isAir() || liquid(); }
	/**
	 * Ignores the property and gives null on blocks without FACING, where Minecraft throws.
	 */
	public Direction getValue(DirectionProperty property) { return facing; }
	public BlockState setValue(DirectionProperty property, Direction value) { return new BlockState(block, value); }
	public BlockState rotate(Rotation rotation) { return block.rotate(this, rotation); }
}
