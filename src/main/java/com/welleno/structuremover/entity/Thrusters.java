/*
 * Picks out thruster parts and gives their push, opposite the FACING nozzle, so NORTH pushes
 * SOUTH; pushDirection needs a state that has FACING.
 */
package com.welleno.structuremover.entity;

import com.welleno.structuremover.StructureMoverMod;
import com.welleno.structuremover.block.ThrusterBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

class Thrusters {

	static boolean isThruster(BlockState state) {
		return state.is(StructureMoverMod.THRUSTER.get());
	}

	static Direction pushDirection(BlockState state) {
		return state.getValue(ThrusterBlock.FACING).getOpposite();
	}
}
