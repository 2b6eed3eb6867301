/*
 * A block whose only state is a six-way FACING. FACING is set on placement from the direction the
 * placer looks most nearly along and is turned with structure rotations, and Thrusters reads it to
 * find which way the block pushes.
 */
package com.welleno.structuremover.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class ThrusterBlock extends Block {

	// The nozzle side; the thruster pushes the other way.
	public static final DirectionProperty FACING = BlockStateProperties.FACING;

	public ThrusterBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Without FACING added here, the setValue calls below would throw, since the state would
		// have no such property.
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return defaultBlockState().setValue(FACING, context.getNearestLookingDirection());
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		// Under CLOCKWISE_90 a NORTH nozzle becomes EAST.
		return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
	}
}
