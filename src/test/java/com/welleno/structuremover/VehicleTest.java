package com.welleno.structuremover;

import static com.welleno.structuremover.StructureMoverMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welleno.structuremover.entity.VehicleEntity;
import com.welleno.structuremover.network.VehicleInputPayload;
import java.io.*;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.*;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.*;

class VehicleTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    ServerLevel level = new ServerLevel();
    Player player = new Player(level);
    VehicleEntity ship = Main.ship(level, player);

    @BeforeAll
    static void start() throws Exception {
        Main.launch();
        System.setOut(new PrintStream(OUT));
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            ship.tick();
            player.tick();
        }
    }

    @Test
    void inputReachesTheRiddenShip() {
        ship.interact(player, InteractionHand.MAIN_HAND);
        ClientPlayNetworking.connection = player;
        ClientPlayNetworking.send(new VehicleInputPayload(false, false, 5));
        tick(1);
        assertEquals(3, ship.getYRot());
    }

    @Test
    void assemblesOrRefusesPastTheCap() {
        assertEquals(7, ship.getBlockParts().size());
        assertEquals(new VehicleEntity.Part(new BlockPos(0, 2, 1), STEERING_WHEEL.get().defaultBlockState()), ship.getBlockParts().get(0));
        assertTrue(level.getBlockState(new BlockPos(0, 1, 0)).isAir());
        assertEquals(1, ship.getY());
        level.setBlock(new BlockPos(5, 1, 5), STEERING_WHEEL.get().defaultBlockState(), 3);
        STEERING_WHEEL.get().useWithoutItem(null, level, new BlockPos(5, 1, 5), player, null);
        assertTrue(OUT.toString().contains("too_big"));
        assertEquals(1, level.entities.size());
        assertFalse(level.getBlockState(new BlockPos(5, 0, 5)).isAir());
    }

    @Test
    void seatsOneRiderAtTheWheel() {
        ship.interact(player, InteractionHand.MAIN_HAND);
        ship.interact(new Player(level), InteractionHand.MAIN_HAND);
        tick(1);
        assertEquals(List.of(player), ship.getPassengers());
        assertEquals(List.of(0.5, 3.0, 1.5), List.of(player.getX(), player.getY(), player.getZ()));
    }

    @Test
    void putsDownTurnedKeepingOccupiedSpots() {
        ship.setYRot(80);
        level.setBlock(new BlockPos(-2, 1, 0), Blocks.STONE.defaultBlockState(), 3);
        player.sneaking = true;
        ship.interact(player, InteractionHand.MAIN_HAND);
        assertTrue(ship.isRemoved());
        assertTrue(level.getBlockState(new BlockPos(-1, 3, 0)).is(STEERING_WHEEL.get()));
        assertEquals(Direction.EAST, level.getBlockState(new BlockPos(1, 2, 0)).facing());
        assertTrue(level.getBlockState(new BlockPos(-2, 1, 0)).is(Blocks.STONE));
        assertTrue(OUT.toString().contains("dropped"));
    }

    @Test
    void survivesSaveAndLoad() {
        VehicleEntity loaded = VEHICLE.create(level);
        ship.setParts(ship.getBlockParts(), 40);
        loaded.load(ship.saveWithoutId(new CompoundTag()));
        assertEquals(ship.getBlockParts(), loaded.getBlockParts());
        assertEquals(40, loaded.getBaseYaw());
    }

    double drive(float input) {
        ship = Main.ship(level = new ServerLevel(), player = new Player(level));
        ship.interact(player, InteractionHand.MAIN_HAND);
        player.zza = input;
        tick(10);
        assertEquals(0, ship.getX());
        return ship.getZ();
    }

    @Test
    void drivesAlongTheHeadingAndReversesSlower() {
        double forward = drive(1);
        assertTrue(forward > 1 && forward > -drive(-1) && drive(-1) < 0);
    }

    @Test
    void floatsAtTheSurface() {
        for (int y = 1; y < 4; y++) {
            level.setBlock(new BlockPos(0, y, 0), Blocks.WATER.defaultBlockState(), 3);
        }
        tick(100);
        assertEquals(3.5, ship.getY(), 0.05);
    }

    @Test
    void fliesWithThrustersOnlyWhileDriven() {
        ship.setParts(List.of(new VehicleEntity.Part(new BlockPos(0, 0, 0), THRUSTER.get().defaultBlockState())), 0);
        ship.interact(player, InteractionHand.MAIN_HAND);
        Minecraft client = new Minecraft();
        client.player = ClientPlayNetworking.connection = player;
        KeyMapping.set(org.lwjgl.glfw.GLFW.GLFW_KEY_R, true);
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
        KeyMapping.set(org.lwjgl.glfw.GLFW.GLFW_KEY_R, false);
        tick(10);
        double top = ship.getY();
        assertTrue(top > 1.2);
        ship.ejectPassengers();
        tick(3);
        assertTrue(ship.getY() < top);
    }

    @Test
    void clientCopyDecodesPartsAndSpinsWheels() {
        VehicleEntity copy = VEHICLE.create(new Level(true));
        ship.getEntityData().copyTo(copy.getEntityData());
        assertEquals(ship.getBlockParts(), copy.getBlockParts());
        copy.lerpTo(0, 1, 2, 0, 0, 1);
        copy.tick();
        assertTrue(copy.getWheelRot(1) > 0);
        CompoundTag parts = (CompoundTag) ship.getEntityData().values().iterator().next();
        parts.putIntArray("P", Arrays.copyOf(parts.getIntArray("P"), 7));
        ship.getEntityData().copyTo(copy.getEntityData());
        assertEquals(ship.getBlockParts().subList(0, 1), copy.getBlockParts());
    }

    @Test
    @SuppressWarnings("unchecked")
    void rendersPartsTurnedSinceAssembly() {
        ((EntityRenderer<VehicleEntity>) EntityRendererRegistry.PROVIDERS.get(VEHICLE).create(new EntityRendererProvider.Context()))
                .render(ship, 90, 1, new com.mojang.blaze3d.vertex.PoseStack(), null, 0);
        assertTrue(OUT.toString().contains("steering_wheel at (-1.50, 2.50, 0.50)"));
    }
}
