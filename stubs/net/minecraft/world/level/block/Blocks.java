// Minecraft stand-in.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block AIR = register("air");
	public static final Block STONE = register("stone");
	/**
	 * Water is a plain Block here.
	 */
	public static final Block WATER = register("water");

	private static Block register(String name) {
		return net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.BLOCK,
				new net.minecraft.resources.ResourceLocation("minecraft", name), new Block(Block.Properties.of()));
	}
}
