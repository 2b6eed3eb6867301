// Minecraft stand-in: where the placing player looks.
package net.minecraft.world.item.context;

public record BlockPlaceContext(net.minecraft.core.Direction getNearestLookingDirection) {
}
