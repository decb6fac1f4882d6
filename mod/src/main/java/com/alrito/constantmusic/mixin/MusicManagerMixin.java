/*
 * Swaps the call in MusicManager.tick that picks the wait before the next song, so the wait
 * follows the mod's saved frequency and not Minecraft's option.
 */
package com.alrito.constantmusic.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.alrito.constantmusic.core.ConstantMusicManager;

import net.minecraft.client.sounds.MusicManager;
import net.minecraft.sounds.Music;
import net.minecraft.util.RandomSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(MusicManager.class)
public class MusicManagerMixin {

    /**
     * Mixin constructor.
     */
    private MusicManagerMixin() {}

    /**
     * Takes the delay before the next song from the mod's frequency instead of Minecraft's.
     */
    @WrapOperation(method = "tick",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/sounds/MusicManager$MusicFrequency;getNextSongDelay(Lnet/minecraft/sounds/Music;Lnet/minecraft/util/RandomSource;)I"))
    private int getNextSongDelay(MusicManager.MusicFrequency frequency, Music music, RandomSource random, Operation<Integer> original) {
        // The original operation and the frequency argument are unused; getFrequency needs
        // ConstantMusicManager.init to have loaded the config first.
        return ConstantMusicManager.SINGLETON.getFrequency().getNextSongDelay(music, random);
    }
}
