// Stand-in for Minecraft's options: the music frequency and music toast options, saved to
// options.txt in the game folder.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.sounds.MusicManager;
import net.minecraft.network.chat.Component;

public class Options {
    private final File optionsFile;
    private final OptionInstance<MusicManager.MusicFrequency> musicFrequency = new OptionInstance<>(
        "options.music_frequency", OptionInstance.noTooltip(),
        (caption, value) -> Component.translatable("options.music_frequency." + value.name().toLowerCase()),
        new OptionInstance.Enum<>(Arrays.asList(MusicManager.MusicFrequency.values()), MusicManager.MusicFrequency::valueOf),
        MusicManager.MusicFrequency.DEFAULT, value -> {});
    private final OptionInstance<Boolean> musicToast = new OptionInstance<>(
        "options.music_toast", OptionInstance.noTooltip(),
        (caption, value) -> value ? Component.translatable("options.on") : Component.translatable("options.off"),
        new OptionInstance.Enum<>(List.of(true, false), Boolean::valueOf), true, value -> {});

    /**
     * Options start at their defaults and options.txt is never read, unlike Minecraft, whose
     * Options constructor loads the file.
     */
    public Options(File gameDirectory) {
        this.optionsFile = new File(gameDirectory, "options.txt");
    }

    public OptionInstance<MusicManager.MusicFrequency> musicFrequency() {
        return musicFrequency;
    }

    public OptionInstance<Boolean> musicToast() {
        return musicToast;
    }

    public void save() {
        try {
            Files.writeString(optionsFile.toPath(),
                "musicFrequency:" + musicFrequency.get() + "\nmusicToast:" + musicToast.get() + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
