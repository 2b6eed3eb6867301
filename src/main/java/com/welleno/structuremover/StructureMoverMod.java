/*
 * Registers three blocks with matching block items, the vehicle entity type and the
 * client-to-server input payload, then hands each received input to the VehicleEntity the sending
 * player is riding. The static fields run when the class loads, so all registration happens before
 * onInitialize is called. block() returns a supplier of the one registered instance, which other
 * code tests block states against.
 */
package com.welleno.structuremover;

import com.welleno.structuremover.block.SteeringWheelBlock;
import com.welleno.structuremover.block.ThrusterBlock;
import com.welleno.structuremover.entity.VehicleEntity;
import com.welleno.structuremover.network.VehicleInputPayload;

import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class StructureMoverMod implements ModInitializer {

	public static final Supplier<Block> VEHICLE_WHEEL = block("vehicle_wheel", new Block(Block.Properties.of()));
	public static final Supplier<Block> STEERING_WHEEL = block("steering_wheel", new SteeringWheelBlock(Block.Properties.of()));
	public static final Supplier<Block> THRUSTER = block("thruster", new ThrusterBlock(Block.Properties.of()));

	public static final EntityType<VehicleEntity> VEHICLE = Registry.register(BuiltInRegistries.ENTITY_TYPE, id("vehicle"),
			EntityType.Builder.<VehicleEntity>of(VehicleEntity::new, MobCategory.MISC).build("vehicle"));

	@Override
	public void onInitialize() {
		PayloadTypeRegistry.playC2S().register(VehicleInputPayload.TYPE, VehicleInputPayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(VehicleInputPayload.TYPE, (payload, context) -> {
			// Input from a player who rides nothing, or rides another entity type, is ignored.
			if (context.player().getVehicle() instanceof VehicleEntity vehicle) {
				// VehicleControls sends rotate as right key minus left key, giving -1, 0 or 1.
				vehicle.setInputs(payload.up(), payload.down(), payload.rotate());
			}
		});
	}

	private static Supplier<Block> block(String name, Block block) {
		Registry.register(BuiltInRegistries.BLOCK, id(name), block);
		Registry.register(BuiltInRegistries.ITEM, id(name), new BlockItem(block, new Item.Properties()));
		// Each get() returns the same instance registered above; nothing is created lazily.
		return () -> block;
	}

	private static ResourceLocation id(String name) {
		return ResourceLocation.fromNamespaceAndPath("structuremover", name);
	}
}
