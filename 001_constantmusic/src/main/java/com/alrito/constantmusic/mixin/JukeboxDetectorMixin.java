package com.alrito.constantmusic.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.alrito.constantmusic.core.JukeboxTrackerUtility;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_9793;
import net.minecraft.class_9959;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_9959.class)
public class JukeboxDetectorMixin {

    @Shadow @Final private class_310 field_53068;
    @Shadow @Final private class_638 field_53069;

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
    private void onJukeboxPlay(class_6880<class_9793> song, class_2338 pos, Operation<Void> original) {
        // The original runs first, so the tracker is notified only after the song has been
        // started, and vanilla behaviour is kept.
        original.call(song, pos);
        // While field_53069 is null the song still plays, but the tracker is not told about it.
        if (field_53069 != null) {
            JukeboxTrackerUtility.onJukeboxPlay(field_53068, pos);
        }
    }

    /**
     * Intercepts jukebox stop and notifies the tracker.
     *
     * @param original the original {@code stopJukeboxSong} operation
     * @param pos the jukebox block position
     */
    @WrapMethod(method = "stopJukeboxSong")
    private void onJukeboxStop(class_2338 pos, Operation<Void> original) {
        original.call(pos);
        // Unlike play, stop notifies the tracker whether or not field_53069 is null.
        JukeboxTrackerUtility.onJukeboxStop(pos);
    }
}
