// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
	/**
	 * Only FACING exists here.
	 */
	public static final DirectionProperty FACING = new DirectionProperty();
}
