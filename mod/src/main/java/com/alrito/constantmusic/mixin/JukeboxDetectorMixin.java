package com.alrito.constantmusic.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.alrito.constantmusic.core.JukeboxTrackerUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.client.renderer.LevelEventHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(LevelEventHandler.class)
public class JukeboxDetectorMixin {

    @Shadow @Final private Minecraft minecraft;
    @Shadow @Final private ClientLevel level;

    /**
     * Mixin constructor.
     */
    private JukeboxDetectorMixin() {}

    /**
     * Intercepts jukebox play and notifies the tracker.
     *
     * @param original the original {@code playJukeboxSong} operation
     * @param song the jukebox song holder reference
     * @param pos the jukebox block position
     */
    @WrapMethod(method = "playJukeboxSong")
    private void onJukeboxPlay(Holder<JukeboxSong> song, BlockPos pos, Operation<Void> original) {
        // The original runs first, so the tracker is notified only after the song has been
        // started, and vanilla behaviour is kept.
        original.call(song, pos);
        // While level is null the song still plays, but the tracker is not told about it.
        if (level != null) {
            JukeboxTrackerUtility.onJukeboxPlay(minecraft, pos);
        }
    }

    /**
     * Intercepts jukebox stop and notifies the tracker.
     *
     * @param original the original {@code stopJukeboxSong} operation
     * @param pos the jukebox block position
     */
    @WrapMethod(method = "stopJukeboxSong")
    private void onJukeboxStop(BlockPos pos, Operation<Void> original) {
        original.call(pos);
        // Unlike play, stop notifies the tracker whether or not level is null.
        JukeboxTrackerUtility.onJukeboxStop(pos);
    }
}
