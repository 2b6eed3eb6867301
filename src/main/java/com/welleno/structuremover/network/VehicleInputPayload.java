/*
 * Carries two boolean flags and an int rotation value as a custom network payload, identified by a
 * fixed namespaced id and serialized field by field.
 */
package com.welleno.structuremover.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record VehicleInputPayload(boolean up, boolean down, int rotate) implements CustomPacketPayload {
    public static final Type<VehicleInputPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("structuremover", "vehicle_input"));

    /**
     * Writes and reads up, down, then rotate in that order, so both ends must agree on it; rotate
     * is a variable-length int, so 0 to 127 takes one byte.
     */
    public static final StreamCodec<ByteBuf, VehicleInputPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, VehicleInputPayload::up,
            ByteBufCodecs.BOOL, VehicleInputPayload::down,
            ByteBufCodecs.VAR_INT, VehicleInputPayload::rotate,
            VehicleInputPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
