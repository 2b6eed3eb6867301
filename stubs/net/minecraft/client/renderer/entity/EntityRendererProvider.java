// Stand-in for Minecraft's EntityRendererProvider; the host builds the context.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        public net.minecraft.client.renderer.block.BlockRenderDispatcher getBlockRenderDispatcher() {
            return new net.minecraft.client.renderer.block.BlockRenderDispatcher();
        }
    }
}
