// Stand-in for Minecraft's Level: block states by position (air where unset) and the entities added.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean isClientSide;
    private final HashMap<BlockPos, BlockState> blocks = new HashMap<>();
    // Host only: the entities added.
    public final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) { isClientSide = clientSide; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return blocks.put(pos, state) != state; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public int getMinBuildHeight() { return -64; }
    public <T> net.minecraft.core.HolderLookup<T> holderLookup(net.minecraft.core.Registry<T> registry) { return registry; }
}
