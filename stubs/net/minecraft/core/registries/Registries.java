// Minecraft stand-in; a key here is the registry itself.
package net.minecraft.core.registries;

public class Registries {
	public static final net.minecraft.core.Registry<net.minecraft.world.level.block.Block> BLOCK = BuiltInRegistries.BLOCK;
}
