package com.welleno.structuremover.block;

import com.welleno.structuremover.StructureMoverMod;
import com.welleno.structuremover.entity.VehicleEntity;

import java.util.ArrayList;
import java.util.IntSummaryStatistics;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class SteeringWheelBlock extends Block {

	private static final int MAX_BLOCKS = 512;

	public SteeringWheelBlock(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos wheel, Player player, BlockHitResult hit) {
		if (level.isClientSide) {
			return InteractionResult.SUCCESS;
		}
		// Walked as it grows; the wheel stays first, as the seat.
		List<BlockPos> found = new ArrayList<>(List.of(wheel));
		for (int i = 0; i < found.size(); i++) {
			if (found.size() > MAX_BLOCKS) {
				player.displayClientMessage(Component.translatable("message.structuremover.too_big"), true);
				return InteractionResult.CONSUME;
			}
			BlockPos pos = found.get(i);
			// Never spreads down out of a vehicle wheel, so the ground under a car stays.
			boolean onWheel = level.getBlockState(pos).is(StructureMoverMod.VEHICLE_WHEEL.get());
			for (Direction d : Direction.values()) {
				BlockPos side = pos.relative(d);
				BlockState next = level.getBlockState(side);
				if (!(onWheel && d == Direction.DOWN) && !next.isAir() && !next.liquid() && !found.contains(side)) {
					found.add(side);
				}
			}
		}
		// Bottom centre, so every part has y >= 0 as the entity's box expects.
		IntSummaryStatistics xs = found.stream().mapToInt(BlockPos::getX).summaryStatistics();
		IntSummaryStatistics zs = found.stream().mapToInt(BlockPos::getZ).summaryStatistics();
		BlockPos origin = new BlockPos((xs.getMin() + xs.getMax()) >> 1, found.stream().mapToInt(BlockPos::getY).min().getAsInt(),
				(zs.getMin() + zs.getMax()) >> 1);
		List<VehicleEntity.Part> parts = new ArrayList<>();
		for (BlockPos pos : found) {
			parts.add(new VehicleEntity.Part(pos.subtract(origin), level.getBlockState(pos)));
			// UPDATE_CLIENTS alone, so attached blocks don't pop off as items.
			level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
		}
		VehicleEntity vehicle = StructureMoverMod.VEHICLE.create(level);
		// disassemble() rounds this corner back to the origin.
		vehicle.setPos(origin.getX(), origin.getY(), origin.getZ());
		vehicle.setYRot(player.getYRot());
		vehicle.setParts(parts, player.getYRot());
		level.addFreshEntity(vehicle);
		return InteractionResult.CONSUME;
	}
}
