// Minecraft stand-in.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;

public class Block {
	public static final int UPDATE_CLIENTS = 2;
	public static final int UPDATE_ALL = 3;
	private static final List<BlockState> STATES = new ArrayList<>();
	private final BlockState defaultState;

	public Block(Properties properties) {
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
		createBlockStateDefinition(builder);
		defaultState = new BlockState(this, builder.directional ? net.minecraft.core.Direction.DOWN : null);
	}

	public BlockState defaultBlockState() { return defaultState; }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
	public BlockState getStateForPlacement(net.minecraft.world.item.context.BlockPlaceContext context) { return defaultState; }
	public BlockState rotate(BlockState state, Rotation rotation) { return state; }
	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, net.minecraft.world.entity.player.Player player,
			net.minecraft.world.phys.BlockHitResult hit) {
		return InteractionResult.PASS;
	}
	/**
	 * Ids are handed out on first call, so they depend on which states were asked for first.
	 */
	public static int getId(BlockState state) {
		if (!STATES.contains(state)) {
			STATES.add(state);
		}
		return STATES.indexOf(state);
	}
	/**
	 * Throws for an unknown id, where Minecraft gives air.
	 */
	public static BlockState stateById(int id) { return STATES.get(id); }
	public static void dropResources(BlockState state, Level level, BlockPos pos) { System.out.println("dropped " + state.block()); }
	public String toString() { return "" + net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(this); }

	public static class Properties {
		public static Properties of() { return new Properties(); }
	}
}
