// Stand-in for Minecraft's Rotation: quarter turns clockwise, by ordinal.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction rotate(Direction d) {
        for (Direction e : Direction.values()) {
            if (e.step.equals(d.step.rotate(this))) {
                return e;
            }
        }
        return d;
    }
}
