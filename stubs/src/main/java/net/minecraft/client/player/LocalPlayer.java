// Stand-in for Minecraft's local player: where the player stands.
package net.minecraft.client.player;

import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
    private Vec3 position = new Vec3(0, 0, 0);

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }
}
