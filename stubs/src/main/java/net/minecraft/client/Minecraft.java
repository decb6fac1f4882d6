// Stand-in for the Minecraft client: its game folder, options, player, open screen and music.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.sounds.Music;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public final Options options;
    public LocalPlayer player;
    public Screen screen;
    private final MusicManager musicManager = new MusicManager(this);

    public Minecraft(File gameDirectory) {
        gameDirectory.mkdirs();
        this.gameDirectory = gameDirectory;
        this.options = new Options(gameDirectory);
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 320, 240);
        }
    }

    public MusicManager getMusicManager() {
        return musicManager;
    }

    /** The game's background music: 10 to 20 minutes apart. */
    public Music getSituationalMusic() {
        // Same music whatever the player is doing, unlike Minecraft, which picks it by screen,
        // dimension and biome.
        return new Music(12000, 24000);
    }
}
