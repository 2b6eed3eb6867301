// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public Direction rotate(Direction d) {
		return java.util.Arrays.stream(Direction.values()).filter(e -> e.step.equals(d.step.rotate(this))).findAny().get();
	}
}
