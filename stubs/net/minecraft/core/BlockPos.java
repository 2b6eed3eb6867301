// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.world.level.block.Rotation;

public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos offset(BlockPos o) { return new BlockPos(getX + o.getX, getY + o.getY, getZ + o.getZ); }
    public BlockPos subtract(BlockPos o) { return new BlockPos(getX - o.getX, getY - o.getY, getZ - o.getZ); }
    public BlockPos relative(Direction d) { return offset(d.step); }
    public BlockPos rotate(Rotation rotation) {
        BlockPos p = this;
        // A quarter turn clockwise maps (x, z) to (-z, x).
        for (int i = 0; i < rotation.ordinal(); i++) {
            p = new BlockPos(-p.getZ, p.getY, p.getX);
        }
        return p;
    }
}
