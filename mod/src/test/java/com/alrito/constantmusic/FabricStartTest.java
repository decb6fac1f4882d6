/*
 * Drives the mod's Fabric entrypoints and jukebox mixin over stubbed game classes to check when
 * background music is stopped. One client launch, one Minecraft with a player and one temporary
 * game folder serve all tests. Each test begins with a level change and playing music, places
 * jukeboxes through the mixin's handlers, then fires an end-of-tick event to see whether music
 * survives.
 */
package com.alrito.constantmusic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.mixin.JukeboxDetectorMixin;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import host.Weaving;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLevelEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelEventHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.item.JukeboxSong;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FabricStartTest {
    @TempDir
    static Path gameFolder;
    static Minecraft minecraft;
    static Object jukeboxes;
    /**
     * Passed to the handlers as the wrapped vanilla call; it does nothing, so only the mod's
     * reaction is observed.
     */
    static final Operation<Void> VANILLA = args -> null;

    @BeforeAll
    static void launch() throws ReflectiveOperationException {
        minecraft = new Minecraft(gameFolder.toFile());
        minecraft.player = new LocalPlayer();
        FabricLoader.getInstance().launch(EnvType.CLIENT);
        // The mixin's fields are copied by name from this LevelEventHandler, and the resulting
        // handler object is reused by every test.
        jukeboxes = Weaving.mixin(JukeboxDetectorMixin.class, new LevelEventHandler(minecraft, new ClientLevel()));
    }

    @BeforeEach
    void newLevel() {
        // Clears jukeboxes remembered by an earlier test, which levelChangeForgetsAllJukeboxes
        // expects a level change to do.
        ClientLevelEvents.AFTER_CLIENT_LEVEL_CHANGE.invoker().afterLevelChange(minecraft, new ClientLevel());
        minecraft.getMusicManager().startPlaying(minecraft.getSituationalMusic());
    }

    static void play(int distance) {
        // The jukebox sits distance blocks along x; the tests use 10 as near and 64 as far.
        Weaving.call(jukeboxes, "onJukeboxPlay", Holder.direct(new JukeboxSong("cat")), new BlockPos(distance, 0, 0), VANILLA);
    }

    static boolean musicAfterTick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(minecraft);
        return minecraft.getMusicManager().isPlayingMusic();
    }

    @Test
    void entrypointsWriteDefaultSettingsOnFirstStart() throws Exception {
        assertEquals("{\"timer\":0,\"frequency\":\"DEFAULT\"}",
            Files.readString(gameFolder.resolve("config/constantmusic.json")).replaceAll("\\s", ""));
    }

    @Test
    void nearJukeboxKeepsMusicStoppedOnEachTick() {
        play(10);
        // Music stops at once, and a restart is then undone by the next tick while the jukebox is
        // still known.
        assertFalse(minecraft.getMusicManager().isPlayingMusic());
        minecraft.getMusicManager().startPlaying(minecraft.getSituationalMusic());
        assertFalse(musicAfterTick());
    }

    @Test
    void farJukeboxLeavesMusicPlaying() {
        play(64);
        assertTrue(musicAfterTick());
    }

    @Test
    void stoppedJukeboxIsForgotten() {
        play(10);
        Weaving.call(jukeboxes, "onJukeboxStop", new BlockPos(10, 0, 0), VANILLA);
        // Music was stopped by play(10), so it is restarted before checking that the tick no
        // longer stops it.
        minecraft.getMusicManager().startPlaying(minecraft.getSituationalMusic());
        assertTrue(musicAfterTick());
    }

    @Test
    void levelChangeForgetsAllJukeboxes() {
        play(10);
        play(20);
        newLevel();
        assertTrue(musicAfterTick());
    }

    @Test
    void modIsLoadedByItsIdOnly() {
        assertTrue(ConstantMusicManager.SINGLETON.isModLoaded("constantmusic"));
        assertFalse(ConstantMusicManager.SINGLETON.isModLoaded("unknownmod"));
    }
}
