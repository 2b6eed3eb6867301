// Stand-in for the game's launcher: loads the mod as Fabric Loader does, then plays a short session.
package net.minecraft.client.main;

import static com.welleno.structuremover.StructureMoverMod.*;

import com.google.gson.*;
import com.welleno.structuremover.entity.VehicleEntity;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Unlike the game's launcher, starts no game: it loads the mod, then scripts one session of
 * assembling, riding, syncing, rendering, saving and putting down.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		launch();
		Level level = new net.minecraft.server.level.ServerLevel();
		Player player = new Player(level);
		VehicleEntity ship = ship(level, player);
		System.out.println("assembled " + ship.getBlockParts().size() + " parts; blocks left: " + blocks(level));
		ship.interact(player, null);
		VehicleEntity copy = VEHICLE.create(new Level(true));
		ship.getEntityData().copyTo(copy.getEntityData());
		player.zza = 1;
		KeyMapping.set(org.lwjgl.glfw.GLFW.GLFW_KEY_C, true);
		for (int i = 0; i < 20; i++) {
			clientTick(player);
			ship.tick();
			copy.lerpTo(ship.getX(), ship.getY(), ship.getZ(), ship.getYRot(), 0, 3);
			copy.tick();
		}
		System.out.printf("rider %s; ship at %.2f %.2f %.2f, yaw %.0f; client copy: %d parts at %.2f %.2f %.2f%n",
				ship.getFirstPassenger() == player, ship.getX(), ship.getY(), ship.getZ(), ship.getYRot(), copy.getBlockParts().size(),
				copy.getX(), copy.getY(), copy.getZ());
		render(copy, copy.getYRot());
		VehicleEntity loaded = VEHICLE.create(level);
		loaded.load(ship.saveWithoutId(new net.minecraft.nbt.CompoundTag()));
		player.sneaking = true;
		ship.interact(player, null);
		System.out.println("saved and loaded " + loaded.getBlockParts().size() + " parts; put down " + blocks(level) + " blocks");
	}

	public static void launch() throws Exception {
		JsonObject entrypoints = JsonParser.parseReader(new java.io.InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		for (String side : new String[] {"main", "client"}) {
			for (JsonElement name : entrypoints.getAsJsonArray(side)) {
				Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
				// Fabric Loader calls the method of the declared entrypoint interface; this calls
				// the first method of the class's first interface.
				entrypoint.getClass().getInterfaces()[0].getMethods()[0].invoke(entrypoint);
				System.out.println("ran " + side + " entrypoint " + name);
			}
		}
	}

	public static void clientTick(Player player) {
		// Unlike Minecraft, makes a new client object each call, and only END_CLIENT_TICK
		// listeners run.
		Minecraft client = new Minecraft();
		client.player = net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.connection = player;
		net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
	}

	public static void render(VehicleEntity entity, float yaw) {
		net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry.PROVIDERS.get(VEHICLE)
				.create(new net.minecraft.client.renderer.entity.EntityRendererProvider.Context())
				.render(entity, yaw, 1, new com.mojang.blaze3d.vertex.PoseStack(), null, 0);
	}

	// A stone floor and a car on it, which the player assembles.
	public static VehicleEntity ship(Level level, Player player) {
		for (int i = 0; i < 625; i++) {
			level.setBlock(new BlockPos(i / 25 - 12, 0, i % 25 - 12), Blocks.STONE.defaultBlockState(), 3);
		}
		for (int z = 0; z < 3; z++) {
			level.setBlock(new BlockPos(0, 1, z), (z == 1 ? Blocks.AIR : VEHICLE_WHEEL.get()).defaultBlockState(), 3);
			level.setBlock(new BlockPos(0, 2, z), Blocks.STONE.defaultBlockState(), 3);
		}
		level.setBlock(new BlockPos(0, 3, 1), STEERING_WHEEL.get().defaultBlockState(), 3);
		level.setBlock(new BlockPos(0, 2, -1), THRUSTER.get().getStateForPlacement(new net.minecraft.world.item.context.BlockPlaceContext(Direction.NORTH)), 3);
		STEERING_WHEEL.get().useWithoutItem(null, level, new BlockPos(0, 3, 1), player, null);
		return (VehicleEntity) level.entities.get(0);
	}

	private static long blocks(Level level) {
		return level.values().stream().filter(state -> !state.isAir()).count() - 625;
	}
}
