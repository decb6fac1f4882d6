// Stand-in for Minecraft's client level: the level the player is in.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
