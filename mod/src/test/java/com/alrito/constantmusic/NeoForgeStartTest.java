/*
 * Starts the mod's NeoForge classes, each on a fresh event bus, and checks that settings are
 * written, reloaded from file, and shown in the config screen opened from the mod list.
 */
package com.alrito.constantmusic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.core.MusicFrequency;
import com.alrito.constantmusic.neoforge.ClientHandler;
import com.alrito.constantmusic.neoforge.ConstantMusicNeoForge;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NeoForgeStartTest {
    @Test
    void modClassesLoadSettingsAndTheModListOpensTheConfigScreen(@TempDir Path gameFolder) throws Exception {
        Minecraft minecraft = new Minecraft(gameFolder.toFile());
        // The first construction is expected to write the default settings file under the game
        // folder.
        new ConstantMusic(BusBuilder.builder().build());
        Path settings = gameFolder.resolve("config/constantmusic.json");
        assertTrue(Files.exists(settings));
        Files.writeString(settings, "{\"timer\":5,\"frequency\":\"FIXED\"}");
        // Constructing the NeoForge class again is expected to read the edited file.
        new ConstantMusicNeoForge(BusBuilder.builder().build());
        assertEquals(MusicFrequency.FIXED, ConstantMusicManager.SINGLETON.getFrequency());

        ModContainer container = new ModContainer();
        new ClientHandler(container);
        minecraft.setScreen(Hosts.MOD_LIST);
        // The mod list is the open screen, so it is passed as the parent the config screen returns
        // to.
        Screen config = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, minecraft.screen);
        minecraft.setScreen(config);
        assertEquals("Music Settings", config.getTitle().getString());
        assertEquals("Delay Between Songs: 5 s", Hosts.label(config.children().get(1)));
        // The third widget is expected to close the screen and restore its parent.
        Hosts.click(config.children().get(2), 1);
        assertEquals(Hosts.MOD_LIST, minecraft.screen);
    }
}
