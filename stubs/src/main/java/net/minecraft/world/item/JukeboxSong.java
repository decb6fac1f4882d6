// Stand-in for Minecraft's JukeboxSong: a song a jukebox plays.
package net.minecraft.world.item;

public record JukeboxSong(String name) {
}
