// Stand-in for Minecraft's Blocks: the vanilla ones the host builds with.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block WATER = register("water");

    private static Block register(String name) {
        return Registry.register(BuiltInRegistries.BLOCK, new ResourceLocation("minecraft", name), new Block(Block.Properties.of()));
    }
}
