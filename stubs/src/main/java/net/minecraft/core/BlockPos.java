// Stand-in for Minecraft's BlockPos: a block's place in the level.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
    /** Whether the block's centre lies nearer than the distance to the point. */
    public boolean closerToCenterThan(Vec3 point, double distance) {
        double dx = x + 0.5 - point.x();
        double dy = y + 0.5 - point.y();
        double dz = z + 0.5 - point.z();
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }
}
