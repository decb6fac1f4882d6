// Stand-in for Minecraft's background music manager: whether a song plays, and the delay
// before the next one, taken from the music frequency option.
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.Music;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class MusicManager {
    private final Minecraft minecraft;
    private final RandomSource random = RandomSource.create();
    private Music currentMusic;
    private int nextSongDelay = 100;

    public MusicManager(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Counts down to the next song while none plays, starting it when the delay runs out. */
    public void tick() {
        Music music = minecraft.getSituationalMusic();
        if (currentMusic == null) {
            nextSongDelay = Math.min(nextSongDelay, minecraft.options.musicFrequency().get().getNextSongDelay(music, random));
            if (nextSongDelay-- <= 0) {
                startPlaying(music);
            }
        }
    }

    public void startPlaying(Music music) {
        currentMusic = music;
        nextSongDelay = Integer.MAX_VALUE;
    }

    public void stopPlaying() {
        currentMusic = null;
    }

    public boolean isPlayingMusic() {
        return currentMusic != null;
    }

    public enum MusicFrequency {
        DEFAULT(24000),
        FREQUENT(12000),
        CONSTANT(100);

        private final int maxDelay;

        MusicFrequency(int maxDelay) {
            this.maxDelay = maxDelay;
        }

        public int getNextSongDelay(Music music, RandomSource random) {
            return music == null ? maxDelay : Mth.nextInt(random, Math.min(music.minDelay(), maxDelay), Math.min(music.maxDelay(), maxDelay));
        }
    }
}
