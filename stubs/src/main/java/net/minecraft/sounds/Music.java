// Stand-in for Minecraft's Music: the shortest and longest delay, in ticks, before it plays again.
package net.minecraft.sounds;

public record Music(int minDelay, int maxDelay) {
}
