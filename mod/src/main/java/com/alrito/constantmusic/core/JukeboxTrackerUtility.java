package com.alrito.constantmusic.core;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

/**
 * Remembers where jukeboxes play, and keeps the background music stopped while one of them is
 * within range of the player.
 */
public class JukeboxTrackerUtility {
    private static final double RANGE = 64;
    private static final Set<BlockPos> PLAYING_JUKEBOXES = new HashSet<>();

    public static void onJukeboxPlay(Minecraft minecraft, BlockPos pos) {
        PLAYING_JUKEBOXES.add(pos);
        checkJukeboxesInRange(minecraft);
    }

    public static void onJukeboxStop(BlockPos pos) {
        PLAYING_JUKEBOXES.remove(pos);
    }

    public static void clearJukeboxes() {
        PLAYING_JUKEBOXES.clear();
    }

    public static void checkJukeboxesInRange(Minecraft minecraft) {
        if (minecraft.player != null
                && PLAYING_JUKEBOXES.stream().anyMatch(pos -> pos.closerToCenterThan(minecraft.player.position(), RANGE))) {
            minecraft.getMusicManager().stopPlaying();
        }
    }
}
