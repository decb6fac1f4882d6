// Stand-in for Minecraft's local player: where the player stands.
package net.minecraft.client.player;

import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
    public Vec3 position() {
        return new Vec3(0, 0, 0);
    }
}
