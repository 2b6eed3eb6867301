// Stand-in for Minecraft's TextureAtlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlas {
    public static final net.minecraft.resources.ResourceLocation LOCATION_BLOCKS =
            new net.minecraft.resources.ResourceLocation("minecraft", "textures/atlas/blocks.png");
}
