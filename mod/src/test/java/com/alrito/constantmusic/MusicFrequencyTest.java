/*
 * Checks how the mod's timer and frequency settings drive Minecraft's music frequency option,
 * options.txt, the delay chosen by the MusicManager mixin and the settings read at start. Each
 * test makes a new Minecraft in its own temporary folder, which Minecraft.getInstance and so the
 * config folder then point at, and launches the client entrypoints. MANAGER is the shared
 * singleton, not a per-test object.
 */
package com.alrito.constantmusic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.core.MusicFrequency;
import com.alrito.constantmusic.mixin.MusicManagerMixin;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import host.Weaving;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.sounds.Music;
import net.minecraft.util.RandomSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MusicFrequencyTest {
    static final ConstantMusicManager MANAGER = ConstantMusicManager.SINGLETON;
    @TempDir
    Path gameFolder;
    Minecraft minecraft;

    @BeforeEach
    void start() {
        minecraft = new Minecraft(gameFolder.toFile());
        FabricLoader.getInstance().launch(EnvType.CLIENT);
    }

    MusicManager.MusicFrequency minecraftOption(int timer, MusicFrequency frequency) {
        // Sets the mod's timer, then its frequency, and returns the Minecraft option the mod is
        // expected to have mirrored.
        MANAGER.setTimer(timer);
        MANAGER.setFrequency(frequency);
        return minecraft.options.musicFrequency().get();
    }

    @Test
    void minecraftOptionFollowsTheChoiceAndIsSaved() throws Exception {
        assertEquals(MusicManager.MusicFrequency.CONSTANT, minecraftOption(0, MusicFrequency.FIXED));
        // The change is also expected to have been saved: options.txt starts with the music
        // frequency line.
        assertEquals("musicFrequency:CONSTANT", Files.readAllLines(gameFolder.resolve("options.txt")).get(0));
        assertEquals(MusicManager.MusicFrequency.FREQUENT, minecraftOption(30, MusicFrequency.FIXED));
        assertEquals(MusicManager.MusicFrequency.DEFAULT, minecraftOption(30, MusicFrequency.DEFAULT));
    }

    @Test
    void dedicatedServerLoadsSettingsAndLeavesTheClientAlone(@TempDir Path serverFolder) {
        // A second Minecraft moves getInstance, and so the stub's config folder, to serverFolder;
        // a server launch runs only main entrypoints.
        minecraft = new Minecraft(serverFolder.toFile());
        FabricLoader.getInstance().launch(EnvType.SERVER);
        assertTrue(Files.exists(serverFolder.resolve("config/constantmusic.json")));
        assertEquals(MusicManager.MusicFrequency.DEFAULT, minecraftOption(0, MusicFrequency.CONSTANT));
        assertFalse(Files.exists(serverFolder.resolve("options.txt")));
    }

    int delay(Music music) throws ReflectiveOperationException {
        // The original call gives -1, so any other result was chosen by the mod.
        Operation<Integer> vanilla = args -> -1;
        return (int) Weaving.call(Weaving.mixin(MusicManagerMixin.class, minecraft.getMusicManager()), "getNextSongDelay",
            minecraft.options.musicFrequency().get(), music, RandomSource.create(), vanilla);
    }

    @Test
    void delayBetweenSongsComesFromTheModsFrequency() throws Exception {
        Music game = minecraft.getSituationalMusic();
        minecraftOption(0, MusicFrequency.CONSTANT);
        assertEquals(100, delay(game));
        minecraftOption(30, MusicFrequency.FIXED);
        // 30 s at Minecraft's 20 ticks per second is 600 ticks; no music (null) is expected to
        // give the same.
        assertEquals(600, delay(game));
        assertEquals(600, delay(null));
    }

    @Test
    void savedSettingsAreReadByANewStart() throws Exception {
        minecraftOption(45, MusicFrequency.FIXED);
        FabricLoader.getInstance().launch(EnvType.CLIENT);
        assertEquals(45, MANAGER.getTimer());
        assertEquals(MusicFrequency.FIXED, MANAGER.getFrequency());
        // An unknown frequency name does not break the launch; the error surfaces only when the
        // frequency is read.
        Files.writeString(gameFolder.resolve("config/constantmusic.json"), "{\"timer\":0,\"frequency\":\"LOUD\"}");
        FabricLoader.getInstance().launch(EnvType.CLIENT);
        assertThrows(IllegalArgumentException.class, MANAGER::getFrequency);
    }
}
