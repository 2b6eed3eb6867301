// Minecraft stand-in; host glue: entities.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class Level extends HashMap<BlockPos, BlockState> {
	public final boolean isClientSide;
	public final List<Entity> entities = new ArrayList<>();

	public Level(boolean clientSide) { isClientSide = clientSide; }
	public BlockState getBlockState(BlockPos pos) { return getOrDefault(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState()); }
	/**
	 * Ignores flags, and unset positions read as air.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) { return put(pos, state) != state; }
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	/**
	 * Fixed here, while Minecraft takes it from the dimension.
	 */
	public int getMinBuildHeight() { return -64; }
	public <T> net.minecraft.core.HolderLookup<T> holderLookup(net.minecraft.core.Registry<T> registry) { return registry; }
}
