/*
 * Exercises the mod end to end through the host stubs. launch() runs both entrypoints once for the
 * class, and each test starts from a new level holding the car Main.ship assembles: seven parts
 * around origin (0,1,0), with the steering wheel at offset (0,2,1). OUT is never cleared, so a
 * contains() check can also match text printed by an earlier test.
 */
package com.welleno.structuremover;

import static com.welleno.structuremover.StructureMoverMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welleno.structuremover.entity.VehicleEntity;
import com.welleno.structuremover.entity.VehicleEntity.Part;
import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.main.Main;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

class VehicleTest {
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	Level level = new net.minecraft.server.level.ServerLevel();
	Player player = new Player(level);
	VehicleEntity ship = Main.ship(level, player);

	@BeforeAll
	static void start() throws Exception {
		Main.launch();
		System.setOut(new PrintStream(OUT));
	}

	void ride(int ticks) {
		ship.interact(player, null);
		for (int i = 0; i < ticks; i++) {
			ship.tick();
			player.tick();
		}
	}

	@Test
	void startedControlsFlyAndTurnTheRiddenShip() {
		ship.setParts(List.of(new Part(new BlockPos(0, 0, 0), THRUSTER.get().defaultBlockState())), 0);
		ride(0);
		KeyMapping.set(GLFW.GLFW_KEY_R, true);
		KeyMapping.set(GLFW.GLFW_KEY_C, true);
		// With R and C held, one client tick sends up, no down and rotate 1; the ten ticks after
		// rely on the ship keeping those inputs.
		Main.clientTick(player);
		ride(10);
		double top = ship.getY();
		ship.ejectPassengers();
		ship.tick();
		assertTrue(top > 1.2 && ship.getY() < top && ship.getYRot() == 30);
	}

	@Test
	void assemblesUnlessPastTheCap() {
		assertEquals(List.of(7, new BlockPos(0, 2, 1), true), List.of(ship.getBlockParts().size(), ship.getBlockParts().get(0).offset(), level.get(new BlockPos(0, 3, 1)).isAir()));
		level.setBlock(new BlockPos(5, 1, 5), STEERING_WHEEL.get().defaultBlockState(), 3);
		// Set on the 625-block floor, this wheel spreads into it, so the walk passes 512 and
		// returns before removing blocks or spawning a vehicle.
		STEERING_WHEEL.get().useWithoutItem(null, level, new BlockPos(5, 1, 5), player, null);
		assertTrue(OUT.toString().contains("too_big") && level.entities.size() == 1 && !level.get(new BlockPos(5, 0, 5)).isAir());
	}

	@Test
	void seatsOneRiderAtTheWheel() {
		ride(1);
		ship.interact(new Player(level), null);
		assertEquals(List.of(List.of(player), 0.5, 3.0, 1.5), List.of(ship.getPassengers(), player.getX(), player.getY(), player.getZ()));
	}

	@Test
	void putsDownTurnedDroppingWhereOccupied() {
		// The expected blocks match a clockwise quarter turn about origin (0,1,0). Offset (0,2,1)
		// becomes (-1,2,0), the NORTH nozzle turns EAST, and the wheel at offset (0,0,2) lands on
		// the stone at (-2,1,0) and is dropped.
		ship.setYRot(80);
		level.setBlock(new BlockPos(-2, 1, 0), Blocks.STONE.defaultBlockState(), 3);
		player.sneaking = true;
		ship.interact(player, null);
		assertTrue(ship.isRemoved() && level.get(new BlockPos(-1, 3, 0)).is(STEERING_WHEEL.get()) && OUT.toString().contains("dropped structuremover:vehicle_wheel"));
		assertEquals(Direction.EAST, level.get(new BlockPos(1, 2, 0)).facing());
	}

	@Test
	void survivesSaveAndLoad() {
		VehicleEntity loaded = VEHICLE.create(level);
		ship.setParts(ship.getBlockParts(), 40);
		loaded.load(ship.saveWithoutId(new CompoundTag()));
		assertEquals(List.of(ship.getBlockParts(), 40F), List.of(loaded.getBlockParts(), loaded.getBaseYaw()));
	}

	double drive(float input) {
		ship = Main.ship(level = new Level(false), player = new Player(level));
		player.zza = input;
		ride(10);
		// Sideways drift returns 0, which fails both sign checks.
		return ship.getX() == 0 ? ship.getZ() : 0;
	}

	@Test
	void drivesAlongTheHeadingReversingSlower() {
		assertTrue(drive(1) > 1 && drive(-1) < 0 && drive(1) > -drive(-1));
	}

	@Test
	void floatsAtTheSurface() {
		for (int y = 1; y < 4; y++) {
			level.setBlock(new BlockPos(0, y, 0), Blocks.WATER.defaultBlockState(), 3);
		}
		ride(100);
		// The top water block ends at y 4, so 3.5 leaves the bottom half a block under the
		// surface.
		assertEquals(3.5, ship.getY(), 0.05);
	}

	@Test
	void clientCopyDecodesPartsAndRendersThemTurnedWithWheelsSpun() {
		VehicleEntity copy = VEHICLE.create(new Level(true));
		ship.getEntityData().copyTo(copy.getEntityData());
		copy.lerpTo(0, 1, 2, 0, 0, 1);
		copy.tick();
		Main.render(copy, 90);
		assertEquals(ship.getBlockParts(), copy.getBlockParts());
		// Corners print in entity space without the entity's position. Yaw 90 against base 0 sends
		// the steering wheel's (0,2,1) to (-1,2,0), and the X spin moves the wheel at offset zero
		// off the origin.
		assertTrue(OUT.toString().contains("steering_wheel at (-1.00, 2.00, 0.00)") && OUT.toString().contains("vehicle_wheel at (-0.25, 1.16, 0.00)"));
	}
}
